/*
 * Finds and decodes one Aztec symbol in a BinaryBitmap with ZXing's Detector and Decoder on the
 * image's black matrix. A first pass calls detect(false); only if it yields no decoded result is a
 * second pass made with detect(true), ZXing's mirrored attempt. The detector result of the pass
 * that decoded supplies the points given to an optional callback and stored in the returned
 * Result, which is tagged AZTEC and carries byte segments and error-correction level when present.
 */
package app.scan;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  /**
   * Same as decode with null hints, so no result-point callback is notified.
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    // The first pass's exceptions are kept so that, when both passes fail, the reported error
    // comes from the first pass.
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    AztecDetectorResult detectorResult = null;

    DecoderResult decoderResult = null;
    Detector detector = new Detector(image.getBlackMatrix());

    try {
      detectorResult = detector.detect(false);
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    if (decoderResult == null) {
      try {
        detectorResult = detector.detect(true);
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first pass's NotFoundException wins, then its FormatException; the second pass's
        // exception is thrown only if the first pass recorded none.
        if (notFoundException != null){
          throw notFoundException;
        }
        if (formatException != null){
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // detectorResult belongs to whichever pass decoded, so the callback gets that pass's
        // points.
        for (ResultPoint point : detectorResult.getPoints()) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    // The timestamp is when this Result is built, in milliseconds.
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
        decoderResult.getNumBits(), detectorResult.getPoints(), BarcodeFormat.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * No state is kept between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }
}
