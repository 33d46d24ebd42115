/*
 * Pairs a file path string with an optional position, turns the path into a File or Path on
 * request, and compares instances by both fields. The position may be null: optionalPosition wraps
 * it, and equals and hashCode treat two nulls as equal.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.Optional;

import org.apiguardian.api.API;

/**
 * A representation of a {@link File} with an optional {@link FilePosition}.
 */
@API(status = API.Status.STABLE, since = "1.0")
public class SourceLocation
        implements Locatable {

    public final String path;
    public final FilePosition position;

    public SourceLocation(
            String path,
            FilePosition position
    ) {
        this.path = path;
        this.position = position;
    }

    public File toFile() {
        return new File(path);
    }

    public Path toPath() {
        // Paths.get throws InvalidPathException for a malformed path string, while toFile builds a
        // File without checking the string.
        return Paths.get(path);
    }

    public Optional<FilePosition> optionalPosition() {
        return Optional.ofNullable(position);
    }

    public String getPath() {
        return path;
    }

    @Override
    @API(status = API.Status.STABLE, since = "1.3")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain SourceLocation, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        SourceLocation that = (SourceLocation) o;
        return Objects.equals(path, that.path)
                && Objects.equals(position, that.position);
    }

    @Override
    @API(status = API.Status.STABLE, since = "1.3")
    public int hashCode() {
        return Objects.hash(path, position);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("path", path)
                .append("position", position)
                .toString();
    }
}
