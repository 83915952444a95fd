// Stand-in for xUtils3's database error (org.xutils.ex.DbException), which isn't served here.
package org.xutils.ex;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
