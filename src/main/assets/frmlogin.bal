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
   "left": 48,
   "top": 50,
   "width": 224,
   "height": 120,
   "image": "logo.png"
  },
  {
   "name": "label1",
   "type": "Label",
   "left": 16,
   "top": 200,
   "width": 48,
   "height": 40,
   "text": "ID",
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "txtuser",
   "type": "EditText",
   "left": 70,
   "top": 200,
   "width": 234,
   "height": 40,
   "text": "",
   "hint": "No. telefon",
   "textSize": 16,
   "textColor": "#FF000000",
   "color": "#FFFFFFFF",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "label2",
   "type": "Label",
   "left": 16,
   "top": 245,
   "width": 48,
   "height": 40,
   "text": "Kata laluan",
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "txtpass",
   "type": "EditText",
   "left": 70,
   "top": 245,
   "width": 234,
   "height": 40,
   "text": "",
   "hint": "Kata laluan",
   "textSize": 16,
   "textColor": "#FF000000",
   "color": "#FFFFFFFF",
   "inputType": "PASSWORD",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "cmdlogin",
   "type": "Button",
   "left": 48,
   "top": 320,
   "width": 224,
   "height": 50,
   "text": "LOG MASUK",
   "textSize": 14,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "lblforgotpassword",
   "type": "Label",
   "left": 16,
   "top": 380,
   "width": 288,
   "height": 20,
   "text": "Lupa kata laluan?",
   "textSize": 13,
   "textColor": "#FF1B5E20",
   "gravity": "CENTER"
  },
  {
   "name": "lblregister",
   "type": "Label",
   "left": 16,
   "top": 400,
   "width": 288,
   "height": 20,
   "text": "Daftar akaun baharu",
   "textSize": 13,
   "textColor": "#FF1B5E20",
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
