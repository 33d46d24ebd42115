/*
 * Writes a record by encoding its data to the shared output and then running the finisher on that
 * same output, always in that order.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public class RecordWriter extends ValueWriterBase<WritableRecord>
{
    public RecordWriter(WriterContext ctxt, AnnotationSet ann, ValueTransformer transformer)
    {
        super(ctxt, ann, transformer);
    }

    @Override
    public void write(WritableRecord value) throws IOException {
        encoder.encode(output, value.getData());
        finisher.finish(output);
    }
}
