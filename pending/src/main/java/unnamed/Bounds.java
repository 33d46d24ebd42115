/*
 * Holds integer rectangle edges plus an alpha read from a Parcel2; width and height come from edge
 * differences.
 */
package unnamed;

public class Bounds {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public float alpha;

    public void read(Parcel2 in) {
        left = in.readLeft();
        top = in.readTop();
        right = in.readRight();
        bottom = in.readBottom();
        alpha = in.readFloat();
    }

        public int getHeight() {
            // For example, top 10 and bottom 40 give a height of 30.
            return bottom - top;
        }

        public int getWidth() {
            return right - left;
        }
    }
