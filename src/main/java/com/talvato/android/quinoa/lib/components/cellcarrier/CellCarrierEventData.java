/*
 * Holds one cell carrier reading, the numeric operator code and the operator name, and writes them
 * as the carrier_numeric and carrier_alpha JSON pairs, optionally followed by the visit data part.
 * Equality and hashing combine the base event fields with both strings.
 */
package com.talvato.android.quinoa.lib.components.cellcarrier;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;

import java.util.Date;

import androidx.annotation.VisibleForTesting;

public class CellCarrierEventData extends BaseEventData {
    private static final Tracer TRACER = new Tracer(CellCarrierEventData.class.getSimpleName());

    /**
     * Either string may be null, and the writer, equals, hashCode and toString all accept that.
     */
    private String networkOperator;
    private String networkOperatorName;

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Any exception is traced and swallowed, so a failure after carrier_numeric leaves only
        // that pair in the output and the caller is not stopped.
        try {
            jsonWriter.name("carrier_numeric").value(networkOperator)
                    .name("carrier_alpha").value(networkOperatorName);
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitDataPart) {
        try {
            // The visit part is still written when the carrier pairs fail, since writeDetails
            // traps its own errors; only an exception from the visit part is caught here.
            writeDetails(jsonWriter);
            visitDataPart.writeDetails(jsonWriter);
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    public CellCarrierEventData(Date logTime, String networkOperator, String networkOperatorName) {
        // The same logTime is passed as both of the first two base-class arguments.
        super(logTime, logTime, EventTypes.CELL_CARRIER);
        this.networkOperator = networkOperator;
        this.networkOperatorName = networkOperatorName;
    }

    @VisibleForTesting
    public String getNetworkOperator() {
        return networkOperator;
    }

    @VisibleForTesting
    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CellCarrierEventData that = (CellCarrierEventData) o;

        // Null-safe comparison: two nulls count as equal, and a null against a non-null does not.
        if (networkOperator != null ? !networkOperator.equals(that.networkOperator) : that.networkOperator != null)
            return false;
        return networkOperatorName != null ? networkOperatorName.equals(that.networkOperatorName) : that.networkOperatorName == null;

    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, using the 31 multiplier and zero for null,
        // so equal events share a hash.
        int result = super.hashCode();
        result = 31 * result + (networkOperator != null ? networkOperator.hashCode() : 0);
        result = 31 * result + (networkOperatorName != null ? networkOperatorName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CellCarrierEventData{" +
                "networkOperator='" + networkOperator + '\'' +
                ", networkOperatorName='" + networkOperatorName + '\'' +
                "} " + super.toString();
    }
}
