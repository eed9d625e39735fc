/*
 * Provides three ready-made composable lambdas, each drawing one fixed drawable (remove, touch
 * finger, notification) as a Material3 Icon. Each static Function2 field wraps an anonymous
 * Function2 in composableLambdaInstance. Its invoke casts the arguments to a Composer and int
 * flags and calls the matching static draw method, which either skips or loads the painter and
 * emits the Icon. The getters on the INSTANCE singleton return these same static fields, so
 * callers share one lambda per icon instead of getting a new one on each call.
 */
package com.eltara.ma.app.ui.profile;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.eltara.ma.app.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileIconComposables {
    public static final ProfileIconComposables INSTANCE = new ProfileIconComposables();

    /**
     * Built once when the class loads; the fixed integer key and the false tracked flag go
     * unchanged to composableLambdaInstance.
     */
    public static Function2 touchFingerIconLambda = ComposableLambdaKt.composableLambdaInstance(760541505, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts the first argument to Composer and unboxes the second as an int; a different
            // type throws ClassCastException, and a null flag throws NullPointerException.
            return draw((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit draw(Composer composer, int i) {
            return drawTouchFingerIcon(composer, i);
        }
    });

    public static Function2 notifIconLambda = ComposableLambdaKt.composableLambdaInstance(-599961882, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return draw((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit draw(Composer composer, int i) {
            return drawNotifIcon(composer, i);
        }
    });

    public static Function2 removeIconLambda = ComposableLambdaKt.composableLambdaInstance(-344476402, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return draw((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit draw(Composer composer, int i) {
            return drawRemoveIcon(composer, i);
        }
    });

    public static final Unit drawRemoveIcon(Composer composer, int i) {
        // When the masked flags equal 2 and the composer allows skipping, the earlier output is
        // kept and no painter is loaded; otherwise the icon is emitted again.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The null description leaves the icon with no accessibility label. Size is fixed at
            // 24 dp (the drawables' own size), and a null tint means Icon applies none.
            androidx.compose.ui.graphics.painter.Painter painterResource = PainterResources_androidKt.painterResource(DrawableIds.ic_remove, composer, 0);
            Modifier companion = Modifier.Companion;
            IconKt.Icon(painterResource, (ColorProducer) null, (String) null, companion, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }

    public static final Unit drawTouchFingerIcon(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same steps as drawRemoveIcon, and only the drawable id differs; painterResource
            // resolves that id through the composer.
            int ic_touch_finger_icon = DrawableIds.ic_touch_finger_icon;
            Painter painterResource = PainterResources_androidKt.painterResource(ic_touch_finger_icon, composer, 0);
            Modifier modifier = Modifier.Companion;
            IconKt.Icon(painterResource, (ColorProducer) null, (String) null, modifier, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }

    public static final Unit drawNotifIcon(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same flow again, this time for the notification drawable.
            int ic_notif = DrawableIds.ic_notif;
            Painter painterResource = PainterResources_androidKt.painterResource(ic_notif, composer, 0);
            Modifier modifier = Modifier.Companion;
            IconKt.Icon(painterResource, (ColorProducer) null, (String) null, modifier, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }


    /**
     * Each getter returns the shared static field itself, so every caller gets the same lambda
     * object.
     */
    public final Function2 getRemoveIconLambda() {
        return removeIconLambda;
    }


    public final Function2 getNotifIconLambda() {
        return notifIconLambda;
    }


    public final Function2 getTouchFingerIconLambda() {
        return touchFingerIconLambda;
    }
}
