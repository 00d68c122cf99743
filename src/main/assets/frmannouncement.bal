{"views":[
 {"name":"imglogo","type":"ImageView","left":136,"top":20,"width":48,"height":48,"image":"mySurau.png"},
 {"name":"vwannouncement","type":"Label","left":6,"top":20,"width":308,"height":400,"text":"","textSize":16,"textColor":"#FF000000","color":"#FFFFFFFF","gravity":"TOP"},
 {"name":"imgloader","type":"ImageView","left":144,"top":204,"width":32,"height":32,"image":"mySurau.png","visible":false},
 {"name":"lbllink","type":"Label","left":10,"top":430,"width":300,"height":40,"text":"Tutup","textSize":16,"textColor":"#FF1565C0","color":"#FFFFFFFF","gravity":"CENTER"}
]}
