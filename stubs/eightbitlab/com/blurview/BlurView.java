// Stand-in for the BlurView library's view (eightbitlab.com.blurview.BlurView), not on Maven Central; blurs its own content while enabled.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurEnabled(boolean enabled) {
        setRenderEffect(enabled ? RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP) : null);
    }
}
