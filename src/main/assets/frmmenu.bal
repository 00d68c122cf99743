{
 "views": [
  {
   "name": "pnlmain",
   "type": "Panel",
   "left": 0,
   "top": 0,
   "width": 320,
   "height": 100,
   "color": "#FF1B5E20",
   "children": [
    {
     "name": "profilepic",
     "type": "ImageView",
     "left": 0,
     "top": 0,
     "width": 91,
     "height": 100,
     "image": "logo.png"
    },
    {
     "name": "lbluser",
     "type": "Label",
     "left": 96,
     "top": 0,
     "width": 224,
     "height": 100,
     "text": "",
     "textSize": 18,
     "textColor": "#FFFFFFFF",
     "gravity": "CENTER_VERTICAL"
    }
   ]
  }
 ]
}
