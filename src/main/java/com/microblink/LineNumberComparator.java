/*
 * Orders products by ascending line number, placing a null product before any non-null one.
 */
package com.microblink;

import com.microblink.core.Product;

import java.util.Comparator;

import androidx.annotation.Nullable;

public class LineNumberComparator implements Comparator<Product> {

	@Override
	public int compare(@Nullable Product one, @Nullable Product two) {
		if (one == null) {
			return -1;
		} else if (two == null) {
			return 1;
		}

		return one.line() - two.line();
	}

}
