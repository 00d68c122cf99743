{
 "views": [
  {
   "name": "txtsearch",
   "type": "EditText",
   "left": 5,
   "top": 5,
   "width": 310,
   "height": 45,
   "text": "",
   "hint": "Cari...",
   "textSize": 16,
   "textColor": "#FF000000",
   "color": "#FFFFFFFF",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "pnlresults",
   "type": "Panel",
   "left": 0,
   "top": 55,
   "width": 320,
   "height": 395,
   "color": "#FFFFFFFF"
  }
 ]
}
