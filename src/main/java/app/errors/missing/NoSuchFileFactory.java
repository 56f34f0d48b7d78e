/*
 * Creates, without throwing, a NoSuchFileException naming the given file string.
 */
package app.errors.missing;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileFactory {
  public static NoSuchFileException noSuchFile(String file) {
    return new NoSuchFileException(file);
  }
}
