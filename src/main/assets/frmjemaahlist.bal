{
 "views": [
  {
   "name": "jumaat",
   "type": "Spinner",
   "left": 10,
   "top": 5,
   "width": 300,
   "height": 45
  },
  {
   "name": "lstjemaah",
   "type": "CustomView",
   "left": 0,
   "top": 55,
   "width": 320,
   "height": 345,
   "customType": "b4a.example3.customlistview",
   "color": "#FFEEEEEE"
  },
  {
   "name": "cmdback",
   "type": "Button",
   "left": 10,
   "top": 405,
   "width": 300,
   "height": 45,
   "text": "KEMBALI",
   "textSize": 14,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  }
 ]
}
