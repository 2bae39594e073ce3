/*
 * Function run with an open SQLite connection that does one of two playlist writes, chosen by
 * kind. Kind 0 inserts the entity and returns its new row id, or -1 when no row changed. Any other
 * kind hands the entity to the delete-or-update adapter and returns Unit. Each prepared statement
 * is closed through Closeables.closeFinally on both success and failure.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.velmelio.booming.data.local.room.PlaylistDaoImpl;
import com.velmelio.booming.data.local.room.PlaylistEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistInsertTask implements Function1 {

   public final byte kind;
   public final PlaylistDaoImpl dao;
   public final PlaylistEntity entity;

    public PlaylistInsertTask(PlaylistDaoImpl dao, PlaylistEntity entity, byte kind) {
      this.kind = kind;
        this.dao = dao;
        this.entity = entity;
   }

   @Override
   public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        switch (this.kind) {
            case 0: {
                PlaylistDaoImpl.PlaylistInsertAdapter adapter = this.dao.playlistInsertAdapter;
                PlaylistEntity entity = this.entity;
                 // nullif(?, 0) turns a playlist_id bound as 0 into NULL. Under OR ABORT, a
                 // constraint conflict makes step() fail.
                 SQLiteStatement _statement = _connection.prepare
   ("INSERT OR ABORT INTO `PlaylistEntity` (`playlist_id`,`playlist_name`,`custom_cover_uri`,`description`) VALUES (nullif(?, 0),?,?,?)");
               try {
                  adapter.bindEntity(_statement, entity);
                  _statement.step();
               } catch (final Throwable e) {
                  Closeables.closeFinally(_statement, e);
                  throw e;
               }
               Closeables.closeFinally(_statement, null);
               long rowId;
               // With no changed rows, the code returns -1 instead of reading last_insert_rowid(),
               // which reports the connection's last successful insert and could be an earlier
               // one.
               if (SQLiteConnectionUtil.getTotalChangedRows(_connection) == 0) {
                  rowId = -1L;
               } else {
                  SQLiteStatement _rowIdStatement = _connection.prepare("SELECT last_insert_rowid()");
                  try {
                     _rowIdStatement.step();
                     rowId = _rowIdStatement.getLong(0);
                  } catch (final Throwable e) {
                     Closeables.closeFinally(_rowIdStatement, e);
                     throw e;
                  }
                  Closeables.closeFinally(_rowIdStatement, null);
               }
               return rowId;
            }
            default: {
                // Every non-zero kind takes this path.
                this.dao.playlistDeleteOrUpdateAdapter.handle(_connection, this.entity);
                return Unit.INSTANCE;
            }
        }
   }
}
