/*
 * Lays out each character of data as eight bits in a width-by-height byte grid, following a
 * diagonal zigzag sweep with special corner shapes. Cells start at -1 (unfilled) and become 0 or 1
 * as bits land. placeAllData drives the sweep and hands each next character index to placeBlock or
 * a corner pattern, and placeBit wraps coordinates that fall off the top or left edge. isSet and
 * getBits read the grid after placement.
 */
package unnamed;

import java.util.Arrays;

public class QrMatrixBuilder {
    private final byte[] bits;
    public final CharSequence data;
    public final int height;
    public final int width;

    public QrMatrixBuilder(CharSequence data, int widthBits, int heightBits) {
        this.data = data;
        this.width = widthBits;
        this.height = heightBits;
        this.bits = new byte[widthBits * heightBits];
        // isEmpty depends on this -1 marker to tell unfilled cells from placed 0 bits.
        Arrays.fill(this.bits, (byte) -1);
    }

    /**
     * Places the character's bits 1 to 8 in fixed edge cells: three along the bottom row at the
     * left, two at the top right, then three down the right column.
     */
    public final void placeCornerPattern1(int position) {
        placeBit(this.height - 1, 0, position, 1);
        placeBit(this.height - 1, 1, position, 2);
        placeBit(this.height - 1, 2, position, 3);
        placeBit(0, this.width - 2, position, 4);
        placeBit(0, this.width - 1, position, 5);
        placeBit(1, this.width - 1, position, 6);
        placeBit(2, this.width - 1, position, 7);
        placeBit(3, this.width - 1, position, 8);
    }

    /**
     * Three cells go up the left column from the bottom, four along the top row ending at the
     * right edge, and the last one just below the top-right corner.
     */
    public final void placeCornerPattern2(int position) {
        placeBit(this.height - 3, 0, position, 1);
        placeBit(this.height - 2, 0, position, 2);
        placeBit(this.height - 1, 0, position, 3);
        placeBit(0, this.width - 4, position, 4);
        placeBit(0, this.width - 3, position, 5);
        placeBit(0, this.width - 2, position, 6);
        placeBit(0, this.width - 1, position, 7);
        placeBit(1, this.width - 1, position, 8);
    }

    /**
     * Uses the same left-column start as pattern 2, then follows pattern 1's top-right layout.
     */
    public final void placeCornerPattern3(int position) {
        placeBit(this.height - 3, 0, position, 1);
        placeBit(this.height - 2, 0, position, 2);
        placeBit(this.height - 1, 0, position, 3);
        placeBit(0, this.width - 2, position, 4);
        placeBit(0, this.width - 1, position, 5);
        placeBit(1, this.width - 1, position, 6);
        placeBit(2, this.width - 1, position, 7);
        placeBit(3, this.width - 1, position, 8);
    }

    /**
     * Places the bottom-left and bottom-right corners, then a two-row, three-column block at the
     * top right.
     */
    public final void placeCornerPattern4(int position) {
        placeBit(this.height - 1, 0, position, 1);
        placeBit(this.height - 1, this.width - 1, position, 2);
        placeBit(0, this.width - 3, position, 3);
        placeBit(0, this.width - 2, position, 4);
        placeBit(0, this.width - 1, position, 5);
        placeBit(1, this.width - 3, position, 6);
        placeBit(1, this.width - 2, position, 7);
        placeBit(1, this.width - 1, position, 8);
    }

    public final boolean isSet(int x, int y) {
        // The grid is row-major, so cell (x, y) sits at width*y + x. Only a placed 1 reads true,
        // so unfilled cells read false.
        return this.bits[(this.width * y) + x] == 1;
    }

    public final byte[] getBits() {
        // Returns the live array, so callers see and can change the builder's own grid.
        return this.bits;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * A negative row wraps to the bottom and moves col by 4 - ((height + 4) % 8); a negative col
     * wraps to the right and moves row by 4 - ((width + 4) % 8). For example, with height 10, row
     * -1 becomes 9 and col moves by 4 - 6 = -2.
     */
    public final void placeBit(int row, int col, int charIndex, int bitIndex) {
        if (row < 0) {
            row += this.height;
            col += 4 - ((this.height + 4) % 8);
        }
        if (col < 0) {
            col += this.width;
            row += 4 - ((this.width + 4) % 8);
        }
        // bitIndex 1 is the most significant of eight: it masks 1 << 7 = 128, and bitIndex 8 masks
        // 1. The cell is written whether or not it was already filled.
        setBit(col, row, (this.data.charAt(charIndex) & (1 << (8 - bitIndex))) != 0);
    }

    public final boolean isEmpty(int x, int y) {
        return this.bits[(y * this.width) + x] < 0;
    }

    public final void placeAllData() {
        int position = 0;
        // position counts the characters used so far; the anchor starts at row 4, column 0.
        int row = 4, col = 0;
        while (true) {
            // Upward zigzag
            if (row == this.height && col == 0) placeCornerPattern1(position++);
            if (row == this.height - 2 && col == 0 && this.width % 4 != 0) placeCornerPattern2(position++);
            if (row == this.height - 2 && col == 0 && this.width % 8 == 4) placeCornerPattern3(position++);
            if (row == this.height + 4 && col == 2 && this.width % 8 == 0) placeCornerPattern4(position++);
    
            while (true) {
                // Moves up and to the right in steps of two. A block is placed only where the
                // anchor is inside the grid and still unfilled, so anchors below the bottom are
                // stepped through without placing anything.
                if (row < this.height && col >= 0 && isEmpty(col, row)) placeBlock(row, col, position++);
                int nextRow = row - 2;
                int nextCol = col + 2;
                if (nextRow < 0 || nextCol >= this.width) break;
                row = nextRow;
                col = nextCol;
            }
    
            // Moves to the start of the downward pass: one row up and five columns right.
            row--;
            col += 5;
    
            // Downward zigzag
            while (true) {
                // Mirror of the upward pass, moving down and to the left by two until the next
                // step would leave the bottom or left edge.
                if (row >= 0 && col < this.width && isEmpty(col, row)) placeBlock(row, col, position++);
                int nextRow = row + 2;
                int nextCol = col - 2;
                if (nextRow >= this.height || nextCol < 0) break;
                row = nextRow;
                col = nextCol;
            }
    
            // Moves to the next upward start: five rows down and one column left.
            row += 5;
            col--;
    
            // The sweep ends once the anchor is past both the bottom and right edges.
            if (row >= this.height && col >= this.width) {
                // If the bottom-right cell got no bit, it and the cell diagonally up and to the
                // left of it are both set to 1.
                if (isEmpty(this.width - 1, this.height - 1)) {
                    setBit(this.width - 1, this.height - 1, true);
                    setBit(this.width - 2, this.height - 2, true);
                }
                return;
            }
        }
    }
    
    /**
     * x is the column and y the row, the reverse of placeBit's argument order.
     */
    public final void setBit(int x, int y, boolean bit) {
        this.bits[(y * this.width) + x] = bit ? (byte) 1 : (byte) 0;
    }

    /**
     * Bits go into rows row-2 (columns col-2 and col-1), row-1 and row (columns col-2 to col
     * each), ending with bit 8 at the anchor. Offsets that go negative are wrapped by placeBit.
     */
    public final void placeBlock(int row, int col, int charIndex) {
        placeBit(row - 2, col - 2, charIndex, 1);
        placeBit(row - 2, col - 1, charIndex, 2);
        placeBit(row - 1, col - 2, charIndex, 3);
        placeBit(row - 1, col - 1, charIndex, 4);
        placeBit(row - 1, col,     charIndex, 5);
        placeBit(row,     col - 2, charIndex, 6);
        placeBit(row,     col - 1, charIndex, 7);
        placeBit(row,     col,     charIndex, 8);
    }
}
