/*
 * Holds final references to the views of a PDF viewer layout: a PdfRendererView from the imported
 * PDF library, a progress bar, an image, two labels, two ConstraintLayouts and a Guideline. The
 * constructor stores them once, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.rajat.pdfviewer.PdfRendererView;

public abstract class PdfViewerBinding4 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  /**
   * This view renders the pages; the binding holds it but starts no rendering, so loading a
   * document goes through this view's own API.
   */
  @NonNull
  public final PdfRendererView pdfRendererView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textView2;

  public PdfViewerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, PdfRendererView pdfRendererView1, TextView textView1,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ImageView imageView1,
      ProgressBar progressBar1, TextView textView2) {
    // Base constructor first; it keeps the root view and sizes the observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.pdfRendererView1 = pdfRendererView1;
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.imageView1 = imageView1;
    this.progressBar1 = progressBar1;
    this.textView2 = textView2;
  }
}
