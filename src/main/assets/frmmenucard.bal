{
 "views": [
  {
   "name": "mnupic",
   "type": "ImageView",
   "left": 5,
   "top": 5,
   "width": 40,
   "height": 40,
   "image": "logo.png"
  },
  {
   "name": "mnulabel",
   "type": "Label",
   "left": 50,
   "top": 0,
   "width": 265,
   "height": 50,
   "text": "",
   "textSize": 16,
   "textColor": "#FF000000",
   "gravity": "CENTER_VERTICAL"
  }
 ]
}
