// Stand-in for the device's display surface. Robolectric's SurfaceView holder has no Surface, so
// GameSurfaceView's loop would find none; this holder hands out one over a SurfaceTexture, whose
// Robolectric shadow gives a canvas to draw on. Registered in robolectric.properties.
package com.solbetia.newtonianorbiter.stubs;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class DisplaySurfaceShadow extends ShadowSurfaceView
{
    private final SurfaceHolder holder = new DisplayHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    static class DisplayHolder extends ShadowSurfaceView.FakeSurfaceHolder
    {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }

        /**
         * lockCanvas in this stub draws on one fixed surface from the start, while a real
         * SurfaceView holder returns null until its surface has been created.
         */
        @Override
        public Canvas lockCanvas() {
            return surface.lockCanvas(null);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
