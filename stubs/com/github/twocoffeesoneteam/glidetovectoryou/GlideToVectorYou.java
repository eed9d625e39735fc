// Stand-in for GlideToVectorYou, which no registry serves: loads the image at the Uri into the ImageView with Glide, drawing SVGs with AndroidSVG.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class GlideToVectorYou {
    private Context context;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        if (!uri.toString().contains(".svg")) {
            Glide.with(context).load(uri).into(imageView);
            return;
        }
        Glide.with(context).asFile().load(uri).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                try (InputStream in = new FileInputStream(file)) {
                    imageView.setImageDrawable(new PictureDrawable(SVG.getFromInputStream(in).renderToPicture()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
