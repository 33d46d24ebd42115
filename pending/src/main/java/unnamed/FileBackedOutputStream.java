/*
 * Collects written bytes in an in-memory buffer and, once a write would push the total past
 * fileThreshold, copies them into a temporary file and keeps writing there. Every write first
 * calls update, which makes that one-way switch; afterwards memory is null and file is set.
 * openStream and the ByteSource read back whichever store is active, and reset returns to an empty
 * buffer and deletes the file. The public mutators synchronize on this instance and share one
 * lock.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Beta
@GwtIncompatibleAnnotation
public final class FileBackedOutputStream extends OutputStream {
   public final int fileThreshold;
   public final boolean resetOnFinalize;
   public final ByteSource source;
   /**
    * Current write target: the memory buffer until the switch, then the temp file's stream.
    */
   public OutputStream out;
   /**
    * Becomes null once data moves to the file; reset creates a new buffer in that case.
    */
   public FileBackedOutputStream.MemoryBuffer memory;
   @NullableAnnotation
   public File file;

   public FileBackedOutputStream(int fileThreshold) {
      this(fileThreshold, false);
   }

   public FileBackedOutputStream(int fileThreshold, boolean resetOnFinalize) {
      this.fileThreshold = fileThreshold;
      this.resetOnFinalize = resetOnFinalize;
      this.memory = new FileBackedOutputStream.MemoryBuffer();
      this.out = this.memory;
      // With resetOnFinalize, the source also resets this stream when the source is finalized,
      // which deletes any temp file.
      if (resetOnFinalize) {
         this.source = new ByteSource() {
            @Override
            public InputStream openStream() throws IOException {
               return FileBackedOutputStream.openStreamOf(FileBackedOutputStream.this);
            }

            public void finalize() {
               try {
                  FileBackedOutputStream.this.reset();
               } catch (Throwable e) {
                  e.printStackTrace(System.err);
               }

            }
         };
      } else {
         this.source = new ByteSource() {
            @Override
            public InputStream openStream() throws IOException {
               return FileBackedOutputStream.openStreamOf(FileBackedOutputStream.this);
            }
         };
      }

   }

   public static InputStream openStreamOf(FileBackedOutputStream fos) throws IOException {
      return fos.openStream();
   }

   public ByteSource getByteSource() {
      return this.source;
   }

   @VisibleForTesting
   public synchronized File getFile() {
      return this.file;
   }

   public final synchronized InputStream openStream() throws IOException {
      // When present, the file holds every byte written so far, because update copied the buffer
      // into it before switching.
      if (this.file != null) {
         return new FileInputStream(this.file);
      } else {
         return new ByteArrayInputStream(this.memory.getBuffer(), 0, this.memory.getCount());
      }
   }

   public synchronized void reset() throws IOException {
      try {
         this.close();
      } finally {
         // memory is null after a switch to the file, so a new buffer is made instead of clearing
         // one.
         if (this.memory == null) {
            this.memory = new FileBackedOutputStream.MemoryBuffer();
         } else {
            this.memory.reset();
         }

         this.out = this.memory;
         // If deletion fails the IOException is thrown, but by then out points back at memory and
         // file is already null.
         if (this.file != null) {
            File deleteMe = this.file;
            this.file = null;
            if (!deleteMe.delete()) {
               throw new IOException("Could not delete: " + deleteMe);
            }
         }

      }

   }

   public synchronized void write(int b) throws IOException {
      this.update(1);
      this.out.write(b);
   }

   public synchronized void write(byte[] b) throws IOException {
      this.write(b, 0, b.length);
   }

   public synchronized void write(byte[] b, int off, int len) throws IOException {
      this.update(len);
      this.out.write(b, off, len);
   }

   public synchronized void close() throws IOException {
      this.out.close();
   }

   public synchronized void flush() throws IOException {
      this.out.flush();
   }

   // Moves the buffered bytes to a temporary file once the threshold would be exceeded.
   public final void update(int len) throws IOException {
      // Example: threshold 10 with 8 bytes buffered; a 3-byte write gives 11 > 10 and switches,
      // while a 2-byte write gives 10 and stays in memory.
      if (this.file == null && this.memory.getCount() + len > this.fileThreshold) {
         File temp = File.createTempFile("FileBackedOutputStream", (String)null);
         if (this.resetOnFinalize) {
            temp.deleteOnExit();
         }

         FileOutputStream transfer = new FileOutputStream(temp);
         try {
            transfer.write(this.memory.getBuffer(), 0, this.memory.getCount());
            transfer.flush();
         } catch (IOException e) {
            try {
               transfer.close();
            } catch (IOException closeException) {
               e.addSuppressed(closeException);
            }
            temp.delete();
            throw e;
         }
         // These three fields change only after the copy succeeds, so they stay consistent with
         // each other.
         this.out = transfer;
         this.file = temp;
         this.memory = null;
      }

   }

   /**
    * Exposes ByteArrayOutputStream's internal array and count; only the first getCount bytes of
    * getBuffer are written data.
    */
   public static class MemoryBuffer extends ByteArrayOutputStream {
      public MemoryBuffer() {
      }

      public byte[] getBuffer() {
         return this.buf;
      }

      public int getCount() {
         return this.count;
      }
   }
}
