package app.common;

public class PageUtils {

    /**
     * indexPage counts from 0; 25 records at size 10 make 3 pages. A pageSize of 0 throws
     * ArithmeticException.
     */
    public static boolean hasNextPage(int indexPage, int pageSize, int recordsTotal) {
        int pageTotal = (recordsTotal + pageSize - 1) / pageSize;
        return indexPage + 1 < pageTotal;
    }
}
