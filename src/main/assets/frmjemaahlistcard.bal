{
 "views": [
  {
   "name": "pnllistcard",
   "type": "Panel",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 30,
   "color": "#FFFFFFFF"
  },
  {
   "name": "lblcounter",
   "type": "Label",
   "left": 3,
   "top": 0,
   "width": 16,
   "height": 30,
   "text": "",
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": "CENTER"
  },
  {
   "name": "lblname",
   "type": "Label",
   "left": 22,
   "top": 0,
   "width": 234,
   "height": 30,
   "text": "",
   "textSize": 14,
   "textColor": "#FF000000",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "lblstatus",
   "type": "Label",
   "left": 259,
   "top": 0,
   "width": 58,
   "height": 30,
   "text": "",
   "textSize": 14,
   "textColor": "#FF000000",
   "gravity": "CENTER"
  },
  {
   "name": "lblaccepted",
   "type": "Label",
   "left": 3,
   "top": 0,
   "width": 16,
   "height": 30,
   "text": "✔",
   "textSize": 14,
   "textColor": "#FF2E7D32",
   "gravity": "CENTER",
   "visible": false
  }
 ]
}
