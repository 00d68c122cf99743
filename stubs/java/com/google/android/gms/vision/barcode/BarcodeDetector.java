// Stand-in for Google Play services' vision BarcodeDetector (not served here): reads a frame's luminance with ZXing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class BarcodeDetector {
	private static final int[] GMS = { Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93, Barcode.CODABAR,
			Barcode.DATA_MATRIX, Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE, Barcode.UPC_A,
			Barcode.UPC_E, Barcode.PDF417, Barcode.AZTEC };
	private static final BarcodeFormat[] ZX = { BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
			BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
			BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
			BarcodeFormat.PDF_417, BarcodeFormat.AZTEC };

	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
	private final MultiFormatReader reader;

	private BarcodeDetector(int formats) {
		ArrayList<BarcodeFormat> wanted = new ArrayList<BarcodeFormat>();
		for (int i = 0; i < GMS.length; i++)
			if (formats == Barcode.ALL_FORMATS || (formats & GMS[i]) != 0)
				wanted.add(ZX[i]);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		reader = new MultiFormatReader();
		reader.setHints(hints);
	}

	public static class Builder {
		private final Context context;
		private int formats = Barcode.ALL_FORMATS;

		public Builder(Context context) {
			this.context = context;
		}

		/** A bitmask of Barcode format constants (ALL_FORMATS for every one). */
		public Builder setBarcodeFormats(int formats) {
			this.formats = formats;
			return this;
		}

		public BarcodeDetector build() {
			if (context == null)
				throw new IllegalArgumentException("No context.");
			return new BarcodeDetector(formats);
		}
	}

	/** Whether the decoder is ready to read frames. */
	public boolean isOperational() {
		// Always true once built, because the constructor sets reader. The Play services detector
		// can report false until its native detection library is available on the device.
		return reader != null;
	}

	/** The barcodes in the frame, keyed from 0. */
	public SparseArray<Barcode> detect(Frame frame) {
		SparseArray<Barcode> found = new SparseArray<Barcode>();
		int w = frame.getWidth(), h = frame.getHeight();
		ByteBuffer y = frame.getGrayscaleImageData();
		byte[] lum = new byte[w * h];
		y.get(lum);
		BinaryBitmap bitmap = new BinaryBitmap(
				new HybridBinarizer(new PlanarYUVLuminanceSource(lum, w, h, 0, 0, w, h, false)));
		Result[] results;
		try {
			results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints);
		} catch (ReaderException e) {
			return found;
		} finally {
			reader.reset();
		}
		for (int i = 0; i < results.length; i++)
			found.put(i, toBarcode(results[i]));
		return found;
	}

	private static Barcode toBarcode(Result r) {
		Barcode b = new Barcode();
		b.rawValue = r.getText();
		b.format = 0;
		for (int i = 0; i < ZX.length; i++)
			if (ZX[i] == r.getBarcodeFormat())
				b.format = GMS[i];
		b.cornerPoints = corners(r);
		return b;
	}

	/** The box around the result points (for a QR code, its three finder patterns and the fourth corner). */
	private static Point[] corners(Result r) {
		ResultPoint[] p = r.getResultPoints();
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		ArrayList<float[]> pts = new ArrayList<float[]>();
		if (p != null)
			for (ResultPoint q : p)
				if (q != null)
					pts.add(new float[] { q.getX(), q.getY() });
		if (r.getBarcodeFormat() == BarcodeFormat.QR_CODE && pts.size() >= 3) {
			// bottom left, top left, top right: the bottom right completes the parallelogram
			float[] bl = pts.get(0), tl = pts.get(1), tr = pts.get(2);
			pts.add(new float[] { tr[0] + bl[0] - tl[0], tr[1] + bl[1] - tl[1] });
		}
		if (pts.isEmpty())
			pts.add(new float[] { 0, 0 });
		for (float[] q : pts) {
			minX = Math.min(minX, q[0]);
			minY = Math.min(minY, q[1]);
			maxX = Math.max(maxX, q[0]);
			maxY = Math.max(maxY, q[1]);
		}
		// An axis-aligned box, unlike the Play services detector, whose corner points follow the
		// barcode when it is rotated. For a one-dimensional code, ZXing gives points along a
		// single scan row, so t and bt come out equal.
		int l = Math.round(minX), t = Math.round(minY), rt = Math.round(maxX), bt = Math.round(maxY);
		return new Point[] { new Point(l, t), new Point(rt, t), new Point(rt, bt), new Point(l, bt) };
	}
}
