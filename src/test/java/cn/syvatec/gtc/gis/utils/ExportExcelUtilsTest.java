/*
 * Exercises ExportExcelUtils.writeExcel through small builders. cell makes a cell map, sheet makes
 * a sheet map, write exports sheets and parses the returned bytes back into an XSSFWorkbook, and
 * only returns cell A1 of a one-cell export. The tests then check values, number formats, merging,
 * styles, the sharing of cell styles, and that no temporary files are left behind, all on the
 * parsed workbook rather than on the raw bytes.
 */
package cn.syvatec.gtc.gis.utils;

import cn.syvatec.gtc.gis.support.Document;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExportExcelUtilsTest {

    /**
     * Options must come in key, value order: for example, cell(12.5, "isTitle", true) gives
     * {value=12.5, isTitle=true}.
     */
    static Map<String, Object> cell(Object value, Object... pairs) {
        Map<String, Object> cell = new HashMap<>();
        cell.put("value", value);
        for (int i = 0; i < pairs.length; i += 2) {
            cell.put((String) pairs[i], pairs[i + 1]);
        }
        return cell;
    }

    /**
     * Each vararg is one row, that is, a list of cell maps.
     */
    static Map<String, Object> sheet(String name, List<?>... rows) {
        Map<String, Object> sheet = new HashMap<>();
        sheet.put("name", name);
        sheet.put("data", Arrays.asList(rows));
        return sheet;
    }

    /**
     * Checks the returned Document's name and type, then reopens its bytes as a workbook. dot is
     * passed through as the decimal-place count.
     */
    static XSSFWorkbook write(Integer dot, Map... sheets) throws IOException {
        Document doc = ExportExcelUtils.writeExcel("report.xlsx", Arrays.asList(sheets), dot);
        assertEquals("report.xlsx", doc.getFileName());
        assertEquals(Document.Type.xlsx, doc.getType());
        return new XSSFWorkbook(new ByteArrayInputStream(doc.getContent()));
    }

    static Cell only(Object value, Integer dot, Object... pairs) throws IOException {
        return write(dot, sheet("s", Collections.singletonList(cell(value, pairs))))
                .getSheetAt(0).getRow(0).getCell(0);
    }

    @Test
    void writesSheetsOfCellsToXlsx() throws IOException {
        // The second sheet has a null name and gets "Sheet1" by its position. String values stay
        // text and numbers become numeric cells.
        XSSFWorkbook wb = write(2,
                sheet("地类", Arrays.asList(cell("名称", "isTitle", true), cell("面积", "isTitle", true)),
                        Arrays.asList(cell("耕地"), cell(12.5))),
                sheet(null, Collections.singletonList(cell(7))));

        assertEquals(2, wb.getNumberOfSheets());
        Sheet first = wb.getSheet("地类");
        assertEquals("名称", first.getRow(0).getCell(0).getStringCellValue());
        assertEquals("耕地", first.getRow(1).getCell(0).getStringCellValue());
        assertEquals(12.5, first.getRow(1).getCell(1).getNumericCellValue());
        assertEquals("Sheet1", wb.getSheetName(1));
        assertEquals(7, wb.getSheetAt(1).getRow(0).getCell(0).getNumericCellValue());
    }

    @Test
    void leavesNoTemporaryFilesAfterAnExportOrAFailedOne() throws IOException {
        // POI puts its temporary files in poifiles under java.io.tmpdir. mkdirs makes sure list()
        // has a directory to read, so the counts can be compared before and after.
        File poiFiles = new File(System.getProperty("java.io.tmpdir"), "poifiles");
        poiFiles.mkdirs();
        int before = poiFiles.list().length;
        only("v", 2);
        // An unknown fontColor name makes the export fail with IllegalArgumentException, and the
        // failed export must still leave no temporary file.
        assertThrows(IllegalArgumentException.class,
                () -> only("v", 2, "style", Collections.singletonMap("fontColor", "not-a-colour")));
        assertEquals(before, poiFiles.list().length);
    }

    @Test
    void titleCellsAreBold() throws IOException {
        XSSFWorkbook wb = write(2, sheet("s", Arrays.asList(cell("标题", "isTitle", true), cell("内容"))));
        Row row = wb.getSheetAt(0).getRow(0);
        assertTrue(wb.getFontAt(row.getCell(0).getCellStyle().getFontIndex()).getBold());
        assertFalse(wb.getFontAt(row.getCell(1).getCellStyle().getFontIndex()).getBold());
    }

    @Nested
    class Numbers {
        @Test
        void integersTakeTheIntegerFormatAndABlankIsZero() throws IOException {
            // An integer cell with a blank value is written as 0 with the format "0_ ".
            Cell blank = only("", 2, "type", "integer");
            assertEquals(0, blank.getNumericCellValue());
            assertEquals("0_ ", blank.getCellStyle().getDataFormatString());
            assertEquals(42, only(42, 2).getNumericCellValue());
        }

        @Test
        void integersBeyondIntRangeOrWithDecimalsKeepTheirValue() throws IOException {
            // 3,000,000,000 is above Integer.MAX_VALUE and must not wrap, and "12.5" marked
            // integer keeps its fraction instead of being cut to 12.
            assertEquals(3_000_000_000d, only(3_000_000_000L, 2, "type", "integer").getNumericCellValue());
            assertEquals(12.5, only("12.5", 2, "type", "integer").getNumericCellValue());
        }

        @Test
        void doublesTakeTheDotDecimalsAndAZeroTakesTheIntegerFormat() throws IOException {
            // With dot 3 a double gets three decimal places ("0.000_ "), while 0.0 gets the
            // integer format even though it is a double.
            Cell decimal = only("3.14159", 3, "type", "double");
            assertEquals(3.14159, decimal.getNumericCellValue());
            assertEquals("0.000_ ", decimal.getCellStyle().getDataFormatString());
            assertEquals("0_ ", only(0.0, 3).getCellStyle().getDataFormatString());
        }
    }

    @Test
    void nullAndUnionCellLeaveNoCellAndKeepLaterCellsInPlace() throws IOException {
        // A null value and the "unionCell" marker each create no cell but still take up a column,
        // so "c" stays at index 2.
        Row row = write(2, sheet("s", Arrays.asList(cell(null), cell("unionCell"), cell("c"))))
                .getSheetAt(0).getRow(0);
        assertNull(row.getCell(0));
        assertNull(row.getCell(1));
        assertEquals("c", row.getCell(2).getStringCellValue());
    }

    @Test
    void rowSpanAndColSpanMergeDownAndRight() throws IOException {
        // The merged cell is at row 1, column 1; rowSpan 2 and colSpan 3 give rows 1 to 2 and
        // columns 1 to 3, in CellRangeAddress's first-row, last-row, first-column, last-column
        // order.
        Sheet sheet = write(2, sheet("s",
                Collections.singletonList(cell("x")),
                Arrays.asList(cell("y"), cell("merged", "rowSpan", 2, "colSpan", 3))))
                .getSheetAt(0);
        assertEquals(Collections.singletonList(new CellRangeAddress(1, 2, 1, 3)), sheet.getMergedRegions());
    }

    @Nested
    class CustomStyle {
        @Test
        void fontColourBorderAndFill() throws IOException {
            // Names are mapped onto POI constants: an unknown border name gives BorderStyle.NONE,
            // and a fill colour also sets a solid fill pattern.
            Map<String, Object> style = new HashMap<>();
            style.put("fontColor", "red");
            style.put("borderTop", "thin");
            style.put("borderLeft", "unknown");
            style.put("fillColor", "yellow");
            Cell cell = only("v", 2, "style", style);
            XSSFCellStyle cellStyle = (XSSFCellStyle) cell.getCellStyle();
            assertEquals(IndexedColors.RED.getIndex(), cellStyle.getFont().getColor());
            assertEquals(BorderStyle.THIN, cellStyle.getBorderTop());
            assertEquals(BorderStyle.NONE, cellStyle.getBorderLeft());
            assertEquals(IndexedColors.YELLOW.getIndex(), cellStyle.getFillForegroundColor());
            assertEquals(FillPatternType.SOLID_FOREGROUND, cellStyle.getFillPattern());
        }

        @Test
        void fontBoldAloneMakesTheCellBold() throws IOException {
            // fontBold works without isTitle.
            Cell cell = only("v", 2, "style", Collections.singletonMap("fontBold", true));
            assertTrue(((XSSFCellStyle) cell.getCellStyle()).getFont().getBold());
        }

        @Test
        void cellsWithTheSameStyleShareOneSoManyFitInTheWorkbook() throws IOException {
            // 260 rows of 250 cells makes 65,000 cells, more than the 64,000 distinct cell formats
            // an Excel workbook allows, so the export can only succeed if identical style maps
            // reuse one style.
            List<?> row = Collections.nCopies(250, cell("v", "style", Collections.singletonMap("fontColor", "red")));
            XSSFWorkbook wb = write(2, sheet("s", Collections.nCopies(260, row).toArray(new List<?>[0])));
            Cell last = wb.getSheetAt(0).getRow(259).getCell(249);
            assertEquals(IndexedColors.RED.getIndex(), ((XSSFCellStyle) last.getCellStyle()).getFont().getColor());
        }
    }
}
