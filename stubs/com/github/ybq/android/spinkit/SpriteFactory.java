// Stand-in for SpinKit's com.github.ybq.android.spinkit.SpriteFactory: every style is drawn as
// one pulsing circle.
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    public static Sprite create(Style style) {
        return new Sprite();
    }
}
