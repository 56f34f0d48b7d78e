/*
 * Creates, without throwing, a FileAlreadyExistsException whose file is the given path string.
 */
package app.errors.exists;

import java.nio.file.FileAlreadyExistsException;

public abstract class FileAlreadyExistsFactory {
  public static FileAlreadyExistsException fileAlreadyExists(String file) {
    return new FileAlreadyExistsException(file);
  }
}
