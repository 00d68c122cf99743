{
 "views": [
  {
   "name": "pnlmain",
   "type": "Panel",
   "left": 16,
   "top": 48,
   "width": 288,
   "height": 288,
   "color": "#FF000000"
  },
  {
   "name": "pnldrawing",
   "type": "Panel",
   "left": 16,
   "top": 48,
   "width": 288,
   "height": 288
  },
  {
   "name": "btnchangecamera",
   "type": "Button",
   "left": 256,
   "top": 48,
   "width": 48,
   "height": 48,
   "text": "KAMERA",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER",
   "eventName": "ChangeCamera"
  },
  {
   "name": "seekbar1",
   "type": "SeekBar",
   "left": 64,
   "top": 312,
   "width": 192,
   "height": 24
  },
  {
   "name": "pnlinfo",
   "type": "Label",
   "left": 16,
   "top": 346,
   "width": 288,
   "height": 125,
   "text": "",
   "textSize": 22,
   "textColor": "#FF0000FF",
   "gravity": "BOTTOM",
   "color": "#FFFFFFFF"
  },
  {
   "name": "jumaat",
   "type": "Spinner",
   "left": 64,
   "top": 346,
   "width": 192,
   "height": 48
  },
  {
   "name": "cmdback",
   "type": "Button",
   "left": 4,
   "top": 4,
   "width": 76,
   "height": 40,
   "text": "KEMBALI",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "btneffect",
   "type": "Button",
   "left": 84,
   "top": 4,
   "width": 44,
   "height": 40,
   "text": "EFEK",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "btnflash",
   "type": "Button",
   "left": 130,
   "top": 4,
   "width": 44,
   "height": 40,
   "text": "FLASH",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "btnfocus",
   "type": "Button",
   "left": 176,
   "top": 4,
   "width": 44,
   "height": 40,
   "text": "FOKUS",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "btnpicturesize",
   "type": "Button",
   "left": 222,
   "top": 4,
   "width": 44,
   "height": 40,
   "text": "SAIZ",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  },
  {
   "name": "btntakepicture",
   "type": "Button",
   "left": 268,
   "top": 4,
   "width": 48,
   "height": 40,
   "text": "FOTO",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "color": "#FF2E7D32",
   "gravity": "CENTER"
  }
 ]
}
