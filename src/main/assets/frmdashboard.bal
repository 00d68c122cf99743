{
 "views": [
  {
   "name": "imglogo",
   "type": "ImageView",
   "left": 32,
   "top": 0,
   "width": 256,
   "height": 192,
   "image": "logo.png"
  },
  {
   "name": "lblwelcome",
   "type": "Label",
   "left": 32,
   "top": 197,
   "width": 256,
   "height": 150,
   "text": "Selamat datang ke MySurau.\nTekan CHECK-IN untuk mengimbas kod QR surau.",
   "textSize": 16,
   "textColor": "#FF000000",
   "gravity": "CENTER",
   "color": "#FFFFFFFF"
  },
  {
   "name": "imgqrcode",
   "type": "ImageView",
   "left": 32,
   "top": 197,
   "width": 256,
   "height": 150,
   "image": "logo.png",
   "visible": false
  },
  {
   "name": "lblshowuser",
   "type": "Label",
   "left": 32,
   "top": 172,
   "width": 256,
   "height": 40,
   "text": "",
   "textSize": 18,
   "textColor": "#FF1B5E20",
   "gravity": "CENTER",
   "color": "#F0FFFFFF"
  },
  {
   "name": "cmdlogin",
   "type": "Button",
   "left": 32,
   "top": 360,
   "width": 122,
   "height": 50,
   "text": "LOG MASUK",
   "textSize": 14,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER",
   "visible": false
  },
  {
   "name": "cmdregister",
   "type": "Button",
   "left": 166,
   "top": 360,
   "width": 122,
   "height": 50,
   "text": "DAFTAR",
   "textSize": 14,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER",
   "visible": false
  },
  {
   "name": "cmdcheckin",
   "type": "Button",
   "left": 80,
   "top": 360,
   "width": 160,
   "height": 50,
   "text": "CHECK-IN",
   "textSize": 18,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "mainmenu",
   "type": "Panel",
   "left": 0,
   "top": 420,
   "width": 320,
   "height": 60,
   "color": "#FF1B5E20"
  },
  {
   "name": "lblversion",
   "type": "Label",
   "left": 0,
   "top": 400,
   "width": 320,
   "height": 20,
   "text": "",
   "textSize": 12,
   "textColor": "#FF424242",
   "gravity": "CENTER",
   "color": "#FFFFFFFF"
  }
 ]
}
