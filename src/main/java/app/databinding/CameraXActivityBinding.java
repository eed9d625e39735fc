/*
 * Holds references to the views of a camera capture screen: a CameraX PreviewView, top and bottom
 * bars, a scroll view, an overlay view, four guidelines, a controls container, three icons and a
 * status text. It inflates LayoutIds.activity_camerax. The single-argument inflate forwards a null
 * component to the two-argument one. That overload always inflates with no parent and no
 * attachment, so the caller must attach getRoot() itself, for example through setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class CameraXActivityBinding extends ViewDataBinding {
    /**
     * closeButton and captureButton are ImageViews, not buttons. They respond to taps only once a
     * click listener is set.
     */
    public final ImageView closeButton;
    /**
     * The preview stays blank until a CameraX Preview use case has its surface provider set from
     * this view's getSurfaceProvider().
     */
    public final PreviewView cameraView;
    public final ImageView captureButton;
    public final ConstraintLayout topBar;
    public final ConstraintLayout bottomBar;
    public final ScrollView scrollView;
    public final ConstraintLayout contentLayout;
    /**
     * Declared as a plain View, so code needing a more specific view class must cast it.
     */
    public final View cropperIv;
    public final Guideline guidelineOne;
    public final Guideline guidelineTwo;
    public final Guideline guidelineThree;
    public final Guideline guidelineFour;
    public final ConstraintLayout controlsLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView statusText;

    /**
     * Three arguments land in differently named fields: switchButton goes into closeButton,
     * cameraPreview into cameraView and overlay into cropperIv; every other argument fills the
     * field with its own name.
     */
    public CameraXActivityBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView switchButton,
          PreviewView cameraPreview, ImageView captureButton,
          ConstraintLayout topBar, ConstraintLayout bottomBar,
          ScrollView scrollView, ConstraintLayout contentLayout,
          View overlay, Guideline guidelineOne, Guideline guidelineTwo,
          Guideline guidelineThree, Guideline guidelineFour,
          ConstraintLayout controlsLayout, ImageView iconOne,
          ImageView iconTwo, ImageView iconThree, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = switchButton;
    this.cameraView = cameraPreview;
    this.captureButton = captureButton;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.cropperIv = overlay;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.controlsLayout = controlsLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.statusText = statusText;
  }

  /**
   * Uses a null component, so the result is the same as calling the two-argument overload with
   * null.
   */
  public static CameraXActivityBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root is null and attachToRoot is false, so the layout's root is created without resolving its
   * layout params against any parent.
   */
  public static CameraXActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_camerax, null, false, component);
  }
}
