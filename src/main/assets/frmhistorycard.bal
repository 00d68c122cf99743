{
 "views": [
  {
   "name": "lblicon",
   "type": "Label",
   "left": 3,
   "top": 0,
   "width": 16,
   "height": 30,
   "text": "",
   "textSize": 14,
   "textColor": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "lblremarks",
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
   "name": "lbltemp",
   "type": "Label",
   "left": 259,
   "top": 0,
   "width": 58,
   "height": 30,
   "text": "",
   "textSize": 14,
   "textColor": "#FF000000",
   "gravity": "CENTER"
  }
 ]
}
