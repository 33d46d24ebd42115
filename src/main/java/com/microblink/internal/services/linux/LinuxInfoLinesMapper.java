/*
 * Maps a list of InfoLine entries to OcrAdditionalLine objects in the same order, running one
 * LinuxInfoLineMapper over each entry.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.internal.OcrAdditionalLine;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import static com.microblink.core.internal.CollectionUtils.isNullOrEmpty;

public final class LinuxInfoLinesMapper implements Mapper<ArrayList<OcrAdditionalLine>, List<InfoLine>> {

    @Nullable
    @Override
    public ArrayList<OcrAdditionalLine> transform(@NonNull List<InfoLine> in) {
        // The list is created up front, so a null or empty input yields an empty list rather than
        // null.
        ArrayList<OcrAdditionalLine> out = new ArrayList<>();
        if(!isNullOrEmpty(in)) {
            LinuxInfoLineMapper transformer = new LinuxInfoLineMapper();
            for (InfoLine line : in) {
                OcrAdditionalLine additionalLine = transformer.transform(line);
                // Null results are dropped, so the output can be shorter than the input.
                if(additionalLine != null) {
                    out.add(additionalLine);
                }
            }
        }
        return out;
    }
}
