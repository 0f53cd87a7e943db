// Bukkit stand-in, not the real server: top-level keys of config.yml over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private final File file;
  private boolean copyDefaults;

  public FileConfiguration(File file, InputStream defaults) {
    this.file = file;
    load(defaults, this.defaults);
    if (file.exists()) {
      try (InputStream in = Files.newInputStream(file.toPath())) {
        load(in, values);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  private static void load(InputStream in, Map<String, Object> into) {
    Map<String, Object> map = new Yaml().load(in);
    if (map != null) into.putAll(map);
  }

  /**
   * Only whole top-level keys resolve here; Bukkit also follows dotted paths into nested sections.
   */
  private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

  public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

  /**
   * A non-boolean value that is set gives false here, where Bukkit falls back to a boolean
   * default.
   */
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  public FileConfiguration options() { return this; }

  public void copyDefaults(boolean value) { copyDefaults = value; }

  public void save() {
    if (copyDefaults) defaults.forEach(values::putIfAbsent);
    file.getParentFile().mkdirs();
    try {
      Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
