{
 "views": [
  {
   "name": "pnlmain",
   "type": "Panel",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 450,
   "color": "#FFE8F5E9"
  },
  {
   "name": "imglogo",
   "type": "ImageView",
   "left": 80,
   "top": 30,
   "width": 160,
   "height": 160,
   "image": "logo.png"
  },
  {
   "name": "txtcode",
   "type": "EditText",
   "left": 32,
   "top": 290,
   "width": 256,
   "height": 50,
   "text": "",
   "hint": "Kod pengesahan",
   "textSize": 20,
   "textColor": "#FF000000",
   "color": "#FFFFFFFF",
   "gravity": "CENTER"
  },
  {
   "name": "cmdverify",
   "type": "Button",
   "left": 80,
   "top": 336,
   "width": 160,
   "height": 44,
   "text": "SAHKAN",
   "textSize": 14,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "lblversion",
   "type": "Label",
   "left": 0,
   "top": 420,
   "width": 320,
   "height": 30,
   "text": "",
   "textSize": 11,
   "textColor": "#FF424242",
   "gravity": "CENTER"
  }
 ]
}
