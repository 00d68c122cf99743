{
 "views": [
  {
   "name": "imglogo",
   "type": "ImageView",
   "left": 60,
   "top": 140,
   "width": 200,
   "height": 200,
   "image": "logo.png"
  },
  {
   "name": "lbltitle",
   "type": "Label",
   "left": 0,
   "top": 350,
   "width": 320,
   "height": 40,
   "text": "MySurau",
   "textSize": 24,
   "textColor": "#FF1B5E20",
   "gravity": "CENTER"
  }
 ]
}
