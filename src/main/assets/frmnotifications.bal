{
 "views": [
  {
   "name": "lbltitle",
   "type": "Label",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 40,
   "text": "NOTIFIKASI",
   "textSize": 18,
   "textColor": "#FFFFFFFF",
   "gravity": "CENTER",
   "color": "#FF1B5E20"
  },
  {
   "name": "pnlnotifications",
   "type": "Panel",
   "left": 0,
   "top": 45,
   "width": 320,
   "height": 405,
   "color": "#FFFFFFFF"
  }
 ]
}
