/*
 * Declares bulk insert, read-all and delete-all operations over stored AdFilter rows.
 */
package app.adblock.storage;

import java.util.List;

public interface AdFilterDao {
  void insertAll(List<AdFilter> filters);

  List<AdFilter> getAll();

  void deleteAll();
}
