package app.common;

public class PageUtils {

    /**
     * Integer division: 25 records at size 10 gives 2 pages. A pageSize of 0 throws
     * ArithmeticException.
     */
    public static boolean hasNextPage(int indexPage, int pageSize, int recordsTotal) {
        int pageTotal = recordsTotal / pageSize;
        return indexPage < pageTotal;
    }
}
