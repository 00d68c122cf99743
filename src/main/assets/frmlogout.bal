{
 "views": [
  {
   "name": "lblmessage",
   "type": "Label",
   "left": 20,
   "top": 200,
   "width": 280,
   "height": 80,
   "text": "Anda telah log keluar.",
   "textSize": 18,
   "textColor": "#FF000000",
   "gravity": "CENTER",
   "color": "#FFFFFFFF"
  }
 ]
}
