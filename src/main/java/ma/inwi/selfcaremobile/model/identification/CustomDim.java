/*
 * Plain width and height pair with getters and setters. The empty constructor leaves both at zero;
 * the two-argument constructor sets both at once.
 */
package ma.inwi.selfcaremobile.model.identification;

/**
 * A width and height in pixels.
 */
public class CustomDim {
    public int width;
    public int height;

    public CustomDim() { }

    public CustomDim(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
