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
   "name": "lbldate",
   "type": "Label",
   "left": 22,
   "top": 0,
   "width": 48,
   "height": 30,
   "text": "",
   "textSize": 11,
   "textColor": "#FF424242",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "lbltopic",
   "type": "Label",
   "left": 74,
   "top": 0,
   "width": 176,
   "height": 30,
   "text": "",
   "textSize": 14,
   "textColor": "#FF000000",
   "gravity": "CENTER_VERTICAL"
  },
  {
   "name": "lbltype",
   "type": "Label",
   "left": 253,
   "top": 0,
   "width": 64,
   "height": 30,
   "text": "",
   "textSize": 11,
   "textColor": "#FF424242",
   "gravity": "CENTER"
  }
 ]
}
