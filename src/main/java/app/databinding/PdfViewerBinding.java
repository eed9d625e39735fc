/*
 * Holds final references to the views of a PDF screen built around a PdfRendererView, with
 * guidelines, a page text, two containers, an icon, a progress bar and a message, each assigned
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.rajat.pdfviewer.PdfRendererView;

public abstract class PdfViewerBinding extends ViewDataBinding {

    public final ConstraintLayout startContainer;

    public final ConstraintLayout endContainer;

    public PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline top
            , PdfRendererView pdfView
            , TextView tvPageNumber
            , ConstraintLayout pageContainer
            , ConstraintLayout clProgressBar
            , Guideline bottom
            , ImageView ic
            , ProgressBar progress
            , TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // top, bottom, ic, progress and message land in topGuideline, bottomGuideline, iconView,
        // progressBar and messageView, and tvPageNumber lands in titleView.
        this.topGuideline = top;
        this.pdfView = pdfView;
        this.titleView = tvPageNumber;
        // The two containers are taken out of parameter order: clProgressBar goes to
        // startContainer and pageContainer goes to endContainer; both are ConstraintLayout, so
        // swapping them at the call site compiles.
        this.startContainer = clProgressBar;
        this.endContainer = pageContainer;
        this.bottomGuideline = bottom;
        this.iconView = ic;
        this.progressBar = progress;
        this.messageView = message;
    }

    public final Guideline topGuideline;

    public final PdfRendererView pdfView;

    public final TextView titleView;

    public final Guideline bottomGuideline;

    public final ImageView iconView;

    public final ProgressBar progressBar;

    public final TextView messageView;

}
