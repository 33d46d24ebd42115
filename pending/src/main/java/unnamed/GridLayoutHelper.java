package unnamed;

import java.util.Arrays;

/**
 * Packs itemCount items into a columns x rows grid. Regions from spanSpec and fixedSpec are
 * claimed first, then each remaining item takes the next free single cell.
 */
public class GridLayoutHelper  {
    public static final int ORIENTATION_COLUMNS = 0;
    public static final int ORIENTATION_ROWS = 1;

    public static final int MAX_ROWS = 50;

    public static final int MAX_COLUMNS = 50;

    public static final int DEFAULT_SPAN = 3;

    public int rows;  // # of rows in grid
    public int columns;  // # of columns in grid

    public int itemCount;  // # of items (panels) in grid

    public int requestedRows;  // requested # of rows
    public int requestedColumns;  // requested # of columns

    public int orientation;  // one of: ORIENTATION_COLUMNS or ORIENTATION_ROWS

    public int[][] cellSpans;      // [itemIndex][column, row, column end, row end]
    public boolean[][] occupied;  // [primary][secondary] cells (true means free)

    public String spanSpec;
    public String fixedSpec;

    public int cursor = 0;

    /** Rebuilds the layout, reallocating the arrays when their sizes no longer match.
     */
    public void update() {
        // occupied is indexed [columns][rows], so the arrays are reused only when all three
        // lengths match the current sizes.
        boolean valid = cellSpans != null && cellSpans.length == itemCount &&occupied!=null  && occupied.length==columns && occupied[0].length==rows;
        if (!valid) allocate();
        reset(valid);
    }

    public final void reset(boolean newSpecs) {

        // allocate already fills fresh arrays, so clearing is needed only when existing arrays are
        // reused.
        if (newSpecs) {
            for (int row=0;row<occupied.length;row++){
                for (int column=0;column<occupied[0].length;column++){
                    occupied[row][column]=true;
                }
            }
            for (int item=0;item<cellSpans.length;item++){
                for (int col=0;col<cellSpans[0].length;col++){
                    cellSpans[item][col]=-1;
                }
            }
        }

        cursor = 0;  // cursor tracks the next cell to examine

        // create row and column spans based on provided span descriptor (if there is one)
        int[][] spanArray = null;
        if (isNonNull(spanSpec) && !spanSpec.trim().isEmpty()) {
            spanArray = parseSpec(spanSpec);  // parse the span descriptor string
            if (spanArray != null) applySpanSpec(spanArray);
        }

        // fixedSpec is applied after spanSpec, so its regions must avoid cells the span spec
        // already claimed.
        if (isNonNull(fixedSpec) && !fixedSpec.trim().isEmpty()) {
            spanArray = parseSpec(fixedSpec);  // parse the span descriptor string
            if (spanArray != null) applyFixedSpec(spanArray);
        }

        placeUnassigned();
    }

    /** Claims the regions specified by the span array, stopping at the first one that is not free.
     *
     * @param spanArray a span array representing the span descriptor
     */
    public final void applySpanSpec(int[][] spanArray) {
        boolean rc;   // false when the region could not be claimed
        int itemIx;   // grid cell number
        int row;      // primary row or col
        int colOrRow; // secondary row or col

        // Entries apply in order. After the first region that cannot be claimed, the rest are
        // skipped and earlier claims stay.
        for (int spec = 0; spec < spanArray.length; spec++) {
            itemIx = spanArray[spec][0];

            row = getPrimaryIndex(itemIx);    // row or col
            colOrRow = getSecondaryIndex(itemIx);


            rc = claimRegion(row, colOrRow, spanArray[spec][1], spanArray[spec][2]);
            if (!rc) break;
        }
    }

    /** Apply fixed spec by assigning the item at each spec index to its fixed location.
     *
     * @param fixedArray a span array of the fixed section
     */
    public final void applyFixedSpec(int[][] fixedArray) {

        boolean rc;   // false when the region could not be claimed
        int itemIx;   // grid cell number
        int row;      // primary row or col
        int colOrRow; // secondary row or col

        // The entry position is the item index, so the k-th entry places item k.
        for (int fixed = 0; fixed < fixedArray.length; fixed++) {
            itemIx = fixedArray[fixed][0];

            row = getPrimaryIndex(itemIx);    // row or col
            colOrRow = getSecondaryIndex(itemIx);
            // claim the region
            rc = claimRegion(row, colOrRow, fixedArray[fixed][1], fixedArray[fixed][2]);
            if (!rc) break;
            setCellSpan(fixed, row, colOrRow, fixedArray[fixed][1], fixedArray[fixed][2]);
        }
    }

    /** Walk through items setting positions for those not already assigned.
     *
     */
    public final void placeUnassigned() {
        int cellNum;    // next unclaimed grid cell number
        int primary;    // row or col depending on orientation
        int secondary;  // col or row depending on orientation
        for (int item = 0; item < itemCount; item++) {
            // -1 marks an item that no spec has placed yet.
            if (getColumn(item) == -1) {

                // claim the cell

                cellNum = findFreeCell();
                primary = getPrimaryIndex(cellNum);    // row or col
                secondary = getSecondaryIndex(cellNum);   // col or row
                if (cellNum == -1) break;
                setCellSpan(item, primary, secondary, 1, 1);
            }
        }
    }
    /** Returns the index of the next free cell in the grid (searching from the cursor) and claims it.
     *
     * @return next free grid cell, or -1 if there is none
     */
    public final int findFreeCell() {
        boolean keepLooking = true; // loop until we find one or the grid is exhausted
        int cellNum = 0;

        while (keepLooking) {
            cellNum = cursor;
            // The cursor only moves forward until reset sets it back to 0, so at most columns*rows
            // cells are examined.
            if (cursor >= columns * rows) return -1;

            int primary = getPrimaryIndex(cellNum);   // row or col
            int secondary = getSecondaryIndex(cursor);  // col or row

            if (occupied[primary][secondary]) {
                // is free, claim it
                occupied[primary][secondary] = false;
                keepLooking = false;
                cursor++;
            } else {
                // is taken, move on
                cursor++;
            }
        }
        return cellNum;
    }

    /** Claims a region of free cells for an item position, marking them as taken.
     *
     * @param  primary      primary cell (row or col) index
     * @param  secondary      secondary cell (row or col) index
     * @param primarySpan primary span
     * @param secondarySpan secondary span
     * @return             true if region was free, false if not
     */
    public final boolean claimRegion(int primary, int secondary, int primarySpan, int secondarySpan) {
        // check to see that region is available
        for (int row = primary; row < primary + primarySpan; row++) {
            for (int col = secondary; col < secondary + secondarySpan; col++) {
                // Returns false at the first cell that is off the grid or already taken. Cells
                // marked earlier in this call stay taken.
                if (row >= occupied.length || col >= occupied[0].length) {
                    return false;
                }
                if (!occupied[row][col]) {
                    return false;
                }
                else {
                    occupied[row][col] = false;
                }
            }
        }

        return true;
    }

    public int getColumn(int position) {
        // Returns 0, not -1, when there are no spans or the position is out of range.
        if (cellSpans != null && position < cellSpans.length) return cellSpans[position][0];
        else return 0;
    }

    public int getRow(int position) {
        if (cellSpans != null && position < cellSpans.length) return cellSpans[position][1];
        else return 0;
    }

    public int getColumnEnd(int position) {
        if (cellSpans != null && position < cellSpans.length) return cellSpans[position][2];
        else return 0;
    }

    public int getRowEnd(int position) {
        if (cellSpans != null && position < cellSpans.length) return cellSpans[position][3];
        else return 0;
    }

    // ================= Construction & Specification ====================

    public GridLayoutHelper() {}

    /**
     * itemCount stays 0 here, so allocate creates no cellSpans.
     */
    public GridLayoutHelper(int requestedColumns, int requestedRows) {

        this.requestedColumns = requestedColumns;
        this.requestedRows = requestedRows;

        // fall back to the default span when above the limits

        if (requestedColumns > MAX_COLUMNS) this.requestedColumns = DEFAULT_SPAN;

        // Only values above the limits are replaced. Zero or negative requests go on to
        // computeGrid unchanged.
        if (requestedRows > MAX_ROWS) this.requestedRows = DEFAULT_SPAN;

        // now compute row/col allocation based on rows, cols, and number of items
        computeGrid();

        allocate();
    }

    public GridLayoutHelper(int requestedColumns, int requestedRows, int itemCount) {
        this.requestedColumns = requestedColumns;
        this.requestedRows = requestedRows;
        this.itemCount = itemCount;

        // fall back to the default span when above the limits

        if (requestedColumns > MAX_COLUMNS) this.requestedColumns = DEFAULT_SPAN;

        if (requestedRows > MAX_ROWS) this.requestedRows = DEFAULT_SPAN;

        // now compute row/col allocation based on rows, cols, and number of items
        computeGrid();

        // A count outside 1..columns*rows becomes the full grid, e.g. 20 items on a 4x3 grid
        // becomes 12.
        if (itemCount > (columns*rows) || itemCount < 1) {
            this.itemCount= rows * columns;
        }

        allocate();
        // allocate has just filled the arrays, so they need no second clearing.
        reset(false);
    }

    public final void computeGrid() {
        // When both are non-zero they are used as given. Example for rows only: 10 items and 3
        // rows give columns (10+2)/3 = 4.
        if (requestedColumns != 0 && requestedRows  != 0) {
            this.columns = requestedColumns;
            this.rows = requestedRows;
        } else if (requestedRows  > 0) {
            this.rows = requestedRows;
            this.columns = (itemCount + requestedRows  - 1) / requestedRows ;
        } else if (requestedColumns > 0) {
            this.columns = requestedColumns;
            this.rows = (itemCount + requestedColumns - 1) / requestedColumns;
        } else {
            // make square if columns or rows was zero requested
            this.columns = (int) (Math.sqrt(itemCount) + (float) 1.5);
            this.rows = (itemCount + this.columns - 1) / this.columns;
        }
    }

    public final void allocate() {

        this.occupied = new boolean[columns][rows];
        // mark all cells as free
        for (boolean [] row: this.occupied) {
            Arrays.fill(row,true);
        }

        // per-item spans: column, row, column end, row end (-1 while unassigned)
        if (itemCount > 0) {
            this.cellSpans = new int[itemCount][4];
            for (int[] position : cellSpans){
                Arrays.fill(position,-1);
            }
        }
    }

    /** Maps a cell number to its secondary index, depending on the orientation.
     */
    public final int getSecondaryIndex(int i) {
        // For ORIENTATION_COLUMNS with rows = 3, cell 7 gives 7 % 3 = 1. For ORIENTATION_ROWS with
        // columns = 4, cell 7 gives 7 / 4 = 1.
        return orientation == ORIENTATION_COLUMNS ?  i % rows: i / columns;
    }

    public final int getPrimaryIndex(int i) {
        // Same example: ORIENTATION_COLUMNS gives 7 / 3 = 2, and ORIENTATION_ROWS gives 7 % 4 = 3.
        return orientation == ORIENTATION_COLUMNS ? i / rows : i % columns;
    }

    /**
     * Ends are inclusive. Primary 2 with a primary span of 3 stores column 2 and column end 4.
     */
    public final void  setCellSpan(int item,int primary, int secondary ,int primarySpan, int secondarySpan){
        int[] span=cellSpans[item];
        span[0] = primary;
        span[1] = secondary;
        span[2] = primary + primarySpan - 1;
        span[3] = secondary + secondarySpan - 1;
    }

    // Setters

    public void setItemCount(int items)  {  if (items  > columns*rows) return;  this.itemCount = items;   }

    public void setSpanSpec(String span)       {
        if (isNonNull(spanSpec)&& spanSpec.equals(span)) {
            return;
        }
        this.spanSpec = span;
    }
    public void setOrientation(int orientation)  {
        if (orientation != ORIENTATION_COLUMNS && orientation != ORIENTATION_ROWS || this.orientation==orientation) return;
        this.orientation = orientation;
    }

    /**
     * This recomputes columns and rows but leaves the arrays as they are. update reallocates them
     * when the sizes differ.
     */
    public void setRequestedColumns(int cols)  {
        if (cols > MAX_COLUMNS || requestedColumns == cols) {
            return;
        }
        this.requestedColumns = cols;
        computeGrid();
    }

    public void setRequestedRows(int rows)  {
        if (rows > MAX_ROWS || requestedRows == rows) return;
        this.requestedRows = rows;
        computeGrid();
    }


    public void setFixedSpec(CharSequence spec) {
        // spec must not be null, because toString is called on it.
        if (isNonNull(fixedSpec)&& fixedSpec.equals(spec.toString())) {
            return;
        }
        this.fixedSpec = spec.toString();
    }

    public final boolean isNonNull(CharSequence spec) {
        return null != spec;
    }


    /**
     * Parses a comma separated spec of "cell:PRIMARYxSECONDARY" entries into rows of
     * {cell number, primary span, secondary span}.
     *
     * @param spec The String to be parsed to yield result in the array
     * @return null if spec is null, or int[][] array holding the parsed entries
     */
    public final int[][] parseSpec(String spec) {

        // For example, "0:2x1, 4:1x3" gives {{0,2,1},{4,1,3}}. Only whole entries are trimmed, so
        // spaces around ':' or 'x' make parseInt throw.
        int[][]  spanArray=null;

        if (isNonNull(spec)) {
            String[] value = spec.split(",");
            spanArray=new int[value.length][3];
            for (int num=0;num<value.length;num++){
                String[] items= value[num].trim().split(":");
                String[] rowCols= items[1].split("x");
                spanArray[num][0]=Integer.parseInt(items[0]);  // cell #
                spanArray[num][1]=Integer.parseInt(rowCols[0]);  // primary span
                spanArray[num][2]=Integer.parseInt(rowCols[1]);  // secondary span

            }
        }

        return spanArray;
    }

}
