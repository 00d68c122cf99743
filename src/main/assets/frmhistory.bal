{
 "views": [
  {
   "name": "lbltitle",
   "type": "Label",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 40,
   "text": "SEJARAH DAFTAR MASUK",
   "textSize": 18,
   "textColor": "#FFFFFFFF",
   "gravity": "CENTER",
   "color": "#FF1B5E20"
  },
  {
   "name": "pnlhistory",
   "type": "Panel",
   "left": 0,
   "top": 45,
   "width": 320,
   "height": 405,
   "color": "#FFFFFFFF"
  }
 ]
}
