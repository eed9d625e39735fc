// Stand-in for Smartlook's Wireframe model (com.smartlook.sdk.wireframe.model), which no registry serves: a captured frame, down to its views and their shapes.
package com.smartlook.sdk.wireframe.model;

import android.graphics.Rect;

import java.util.List;

public class Wireframe {

    public static class Frame {

        public static class Scene {

            public static class Window {

                public static class View {
                    private final Rect rect;
                    private final Float alpha;
                    private final List<Shape> shapes;
                    private final List<View> subviews;
                    private final List<Shape> foregroundShapes;

                    public enum Type {
                        BUTTON, DATE_PICKER, MAP, SURFACE
                    }

                    public View(Rect rect, Float alpha, List<Shape> shapes, List<View> subviews, List<Shape> foregroundShapes) {
                        this.rect = rect;
                        this.alpha = alpha;
                        this.shapes = shapes;
                        this.subviews = subviews;
                        this.foregroundShapes = foregroundShapes;
                    }

                    public Rect getRect() {
                        return rect;
                    }

                    public Float getAlpha() {
                        return alpha;
                    }

                    public List<Shape> getShapes() {
                        return shapes;
                    }

                    public List<View> getSubviews() {
                        return subviews;
                    }

                    public List<Shape> getForegroundShapes() {
                        return foregroundShapes;
                    }

                    public static class Shape {
                        private final Rect rect;
                        private final int color;
                        private final Float alpha;
                        private final Integer zIndex;

                        public Shape(Rect rect, int color, Float alpha, Integer zIndex) {
                            this.rect = rect;
                            this.color = color;
                            this.alpha = alpha;
                            this.zIndex = zIndex;
                        }

                        public Rect getRect() {
                            return rect;
                        }

                        public int getColor() {
                            return color;
                        }

                        public Float getAlpha() {
                            return alpha;
                        }

                        public Integer getZIndex() {
                            return zIndex;
                        }
                    }
                }
            }
        }
    }
}
