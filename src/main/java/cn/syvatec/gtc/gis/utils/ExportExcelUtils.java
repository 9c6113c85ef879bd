/*
 * Turns a list of sheet descriptions into an xlsx Document whose content is a byte array held in
 * memory. writeExcel creates the shared base styles once and then walks each sheet map's name and
 * data entries, writing each row's cell maps at their list positions. Each cell's isTitle, type
 * and style keys choose a base style, and getCustomStyle derives a variant or reuses one from a
 * cache that lives for one call and spans all sheets. rowSpan and colSpan become merged regions.
 * getFormartByDot builds the decimal format and getBorderStyle maps border names.
 */
package cn.syvatec.gtc.gis.utils;

import cn.syvatec.gtc.gis.support.Document;

import com.google.common.collect.Maps;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportExcelUtils {

    private static final Logger log = LoggerFactory.getLogger(ExportExcelUtils.class);

    /**
     * Each constant's name() is used as a key when reading a sheet map.
     */
    enum Tag {
        name, header, data, result;
    }

    /**
     * Each element of data is one sheet: an optional name and a data list of rows, where each row
     * is a list of cell maps holding value, isTitle, type, style, rowSpan and colSpan. dot is the
     * number of decimals for double cells and must not be null, because it is unboxed in the
     * format loop.
     */
    public static Document writeExcel(String fileName, List<Map> data, Integer dot) {
        Document doc = new Document(fileName, Document.Type.xlsx);
        // Try-with-resources closes the stream and the workbook, and deletes the workbook's
        // temporary sheet files, after a failure too.
        try (SXSSFWorkbook wb = new SXSSFWorkbook(); Closeable tempFiles = wb::dispose;
             ByteArrayOutputStream ost = new ByteArrayOutputStream()) {
            //定义一些样式
            CellStyle normalStyle = wb.createCellStyle();
            //单元格可折行
            normalStyle.setWrapText(true);
            //所有表格设置水平，垂直均居中
            normalStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            normalStyle.setAlignment(HorizontalAlignment.CENTER);
            //表格内数字使用宋体
            Font normalFont = wb.createFont();
            normalFont.setFontName("宋体");
            normalFont.setFontHeightInPoints((short) 11);
            normalStyle.setFont(normalFont);
            // 定义数字样式
            DataFormat format = wb.createDataFormat();
            CellStyle integerStyle = wb.createCellStyle();
            integerStyle.cloneStyleFrom(normalStyle);
            // In this format "0" shows a whole number, and "_ " pads the right edge by the width
            // of one space.
            integerStyle.setDataFormat(format.getFormat("0_ "));
            CellStyle doubleStyle = wb.createCellStyle();
            doubleStyle.cloneStyleFrom(normalStyle);
            // With dot 2 the format is "0.00_ ", so 3.14159 shows as 3.14 while the stored value
            // keeps every digit.
            doubleStyle.setDataFormat(format.getFormat(getFormartByDot(dot)));
            //宋体加粗
            CellStyle titleStyle = wb.createCellStyle();
            // The title style clones the wrapping and centering of the normal style, then replaces
            // its font with a bold one.
            titleStyle.cloneStyleFrom(normalStyle);
            Font boldFont = wb.createFont();
            boldFont.setFontName("宋体");
            boldFont.setFontHeightInPoints((short) 11);
            boldFont.setBold(true);
            titleStyle.setFont(boldFont);
            // Custom styles already made, shared by the cells that ask for the same one.
            Map<List<Object>, CellStyle> customStyles = Maps.newHashMap();

            for (Map sheetMap : data){
                //创建工作表
                String sheetName = Utils.isNull(sheetMap.get(Tag.name.name())) ? "Sheet"+wb.getNumberOfSheets() :
                        String.valueOf(sheetMap.get(Tag.name.name()));
                // The sheet name is the name entry. If Utils.isNull holds for that entry, the name
                // is Sheet followed by the number of sheets already created, so the first unnamed
                // sheet is Sheet0.
                Sheet sheet = wb.createSheet(sheetName);
                //默认列宽度
                sheet.setDefaultColumnWidth(15);
                //数据内容
                List<List<Map>> values = (List<List<Map>>)sheetMap.get(Tag.data.name());
                // Row index i and column index k are list positions, and the merged regions below
                // are computed from the same positions.
                for(int i=0; i < values.size(); i++) {
                    //创建row
                    Row row = sheet.createRow(i);
                    List<Map> value = values.get(i);
                    for(int k=0; k < value.size(); k++) {
                        Object cv = value.get(k).get("value");
                        // Skipping creates no cell and also skips this position's merge check, but
                        // k still advances, so the following cells keep their columns.
                        if (cv == null || cv.equals("unionCell")) {
                            continue;
                        }
                        // Every value becomes text here; the numeric branches below parse this
                        // text back into a double.
                        String cellValue = String.valueOf(cv);
                        //创建空单元格并设置值
                        Cell cell = row.createCell(k);
                        //判断是否是表头
                        boolean isTitle = MapUtils.getBooleanValue(value.get(k),"isTitle",false);
                        // A cell without a style map gets an empty one, which makes getCustomStyle
                        // return the base style unchanged.
                        Map styleMap = MapUtils.getMap(value.get(k), "style", Maps.newHashMap());
                        if(isTitle) {
                            cell.setCellStyle(getCustomStyle(titleStyle,styleMap,wb,customStyles));
                            cell.setCellValue(cellValue);
                        }else{
                            //获取数据类型
                            String type = MapUtils.getString(value.get(k),"type","");
                            // A declared type or a runtime Integer selects this branch. A blank
                            // value is written as 0; any other keeps its value, even a long or a
                            // decimal, and the integer format shows it without decimals.
                            if (type.equalsIgnoreCase("integer") || cv instanceof Integer) {
                                double integer = 0;
                                if(StringUtils.isNotBlank(cellValue)) {
                                    // If the type is declared integer but the text is not numeric,
                                    // parseDouble throws NumberFormatException, which passes out
                                    // of writeExcel uncaught.
                                    integer = Double.parseDouble(cellValue);
                                }
                                cell.setCellStyle(getCustomStyle(integerStyle,styleMap,wb,customStyles));
                                cell.setCellValue(integer);
                            } else if (type.equalsIgnoreCase("double") || cv instanceof Double) {
                                double d = 0;
                                if(StringUtils.isNotBlank(cellValue)) {
                                    d = Double.parseDouble(cellValue);
                                }
                                // Zero takes the integer style, so it shows as 0 rather than, with
                                // dot 2, as 0.00.
                                if (d == 0) {
                                    cell.setCellStyle(getCustomStyle(integerStyle,styleMap,wb,customStyles));
                                } else {
                                    cell.setCellStyle(getCustomStyle(doubleStyle,styleMap,wb,customStyles));
                                }
                                cell.setCellValue(d);
                            } else {
                                // Values of any other type, such as a Long or a BigDecimal with no
                                // declared type, are written as text.
                                cell.setCellStyle(getCustomStyle(normalStyle,styleMap,wb,customStyles));
                                cell.setCellValue(cellValue);
                            }
                        }
                        // 合并单元格
                        int rowSpan = MapUtils.getIntValue(value.get(k),"rowSpan",1);
                        int colSpan = MapUtils.getIntValue(value.get(k),"colSpan",1);
                        if (rowSpan > 1 || colSpan > 1) {
                            // The region starts at (i, k) and reaches rowSpan rows down and
                            // colSpan columns right. For example, rowSpan 2 and colSpan 3 at row
                            // 0, column 1 covers rows 0 to 1 and columns 1 to 3.
                            sheet.addMergedRegion(new CellRangeAddress(i, i + rowSpan - 1, k, k + colSpan - 1));
                        }
                    }
                }
            }
            // The bytes are copied into the Document here, before try-with-resources closes the
            // stream and disposes of the workbook.
            wb.write(ost);
            doc.setContent(ost.toByteArray());
            return doc;

        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception, with its message appended
            // straight after the key and no separator.
            throw new RuntimeException("doc.out.stream.error" + e.getLocalizedMessage());
        } finally {
            // The returned value was already evaluated, so clearing doc here does not change it;
            // System.gc() only requests a collection.
            doc = null;
            System.gc();
        }
    }

    /**
     * Returns the base style unchanged unless a color, border, fill or fontBold is given.
     * Otherwise it returns the style made before for the same base style and values, or creates
     * that style and its font in the workbook, which holds at most 64000 styles.
     */
    private static CellStyle getCustomStyle(CellStyle baseStyle,Map styleMap, SXSSFWorkbook wb,
                                            Map<List<Object>, CellStyle> customStyles) {
        if(!styleMap.isEmpty()) {
            // Values are upper-cased so that colors match IndexedColors constant names and borders
            // match the cases in getBorderStyle; for example, red becomes RED.
            String color = MapUtils.getString(styleMap,"fontColor","").toUpperCase();
            boolean fontBold = MapUtils.getBooleanValue(styleMap,"fontBold",false);
            String borderTop = MapUtils.getString(styleMap,"borderTop","").toUpperCase();
            String borderBottom = MapUtils.getString(styleMap,"borderBottom","").toUpperCase();
            String borderLeft = MapUtils.getString(styleMap,"borderLeft","").toUpperCase();
            String borderRight = MapUtils.getString(styleMap,"borderRight","").toUpperCase();
            String fillColor = MapUtils.getString(styleMap,"fillColor","").toUpperCase();
            if(StringUtils.isNotBlank(color) || fontBold ||
                StringUtils.isNotBlank(borderTop) ||
                    StringUtils.isNotBlank(borderBottom) ||
                    StringUtils.isNotBlank(borderLeft) ||
                    StringUtils.isNotBlank(borderRight) ||
                    StringUtils.isNotBlank(fillColor)
            ){
                // The key includes the base style's index, so the same style map on a title cell
                // and on a data cell yields two separate styles.
                List<Object> key = Arrays.asList(baseStyle.getIndex(), color, fontBold,
                        borderTop, borderBottom, borderLeft, borderRight, fillColor);
                if (customStyles.containsKey(key)) {
                    return customStyles.get(key);
                }
                CellStyle style = wb.createCellStyle();
                style.cloneStyleFrom(baseStyle);
                // The custom style needs its own font because setFont replaces the base font. Bold
                // follows fontBold alone, so a title cell given only a fontColor gets a non-bold
                // font.
                Font customFont = wb.createFont();
                customFont.setFontName("宋体");
                customFont.setFontHeightInPoints((short) 11);
                customFont.setBold(fontBold);
                if(StringUtils.isNotBlank(color)) {
                    // IndexedColors.valueOf throws IllegalArgumentException for any name that is
                    // not one of its constants.
                    customFont.setColor(IndexedColors.valueOf(color).getIndex());
                }
                style.setFont(customFont);
                if(StringUtils.isNotBlank(borderTop)) {
                    style.setBorderTop(getBorderStyle(borderTop));
                }
                if(StringUtils.isNotBlank(borderBottom)) {
                    style.setBorderBottom(getBorderStyle(borderBottom));
                }
                if(StringUtils.isNotBlank(borderLeft)) {
                    style.setBorderLeft(getBorderStyle(borderLeft));
                }
                if(StringUtils.isNotBlank(borderRight)) {
                    style.setBorderRight(getBorderStyle(borderRight));
                }
                if(StringUtils.isNotBlank(fillColor)) {
                    style.setFillForegroundColor(IndexedColors.valueOf(fillColor.toUpperCase()).getIndex());
                    // The solid foreground pattern is what makes the fill color appear in the
                    // cell.
                    style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                }
                // Later cells in the same writeExcel call with equal keys get this same style
                // object instead of creating a new one.
                customStyles.put(key, style);
                return style;
            }
        }
        return baseStyle;
    }

    private static BorderStyle getBorderStyle(String type) {
        // The input is already upper-cased by the caller, so matching is exact against these
        // constant names.
        switch (type) {
            case "THIN":
                return BorderStyle.THIN;
            case "MEDIUM":
                return BorderStyle.MEDIUM;
            case "DASHED":
                return BorderStyle.DASHED;
            case "DOTTED":
                return BorderStyle.DOTTED;
            case "THICK":
                return BorderStyle.THICK;
            case "DOUBLE":
                return BorderStyle.DOUBLE;
            case "HAIR":
                return BorderStyle.HAIR;
            case "MEDIUM_DASHED":
                return BorderStyle.MEDIUM_DASHED;
            case "DASH_DOT":
                return BorderStyle.DASH_DOT;
            case "MEDIUM_DASH_DOT":
                return BorderStyle.MEDIUM_DASH_DOT;
            case "DASH_DOT_DOT":
                return BorderStyle.DASH_DOT_DOT;
            case "MEDIUM_DASH_DOT_DOT":
                return BorderStyle.MEDIUM_DASH_DOT_DOT;
            case "SLANTED_DASH_DOT":
                return BorderStyle.SLANTED_DASH_DOT;
        }
        // An unknown or misspelled border name gives no border instead of an error, unlike the
        // color lookups.
        return BorderStyle.NONE;
    }

    /**
     * Appends one "0" per decimal after "0.": dot 3 gives "0.000_ ", while dot 0 or a negative dot
     * gives "0._ ", which keeps the decimal point.
     */
    private static String getFormartByDot(Integer dot) {
        String formatStr = "0.";
        for (int i = 0; i < dot; i++) {
            formatStr += "0";
        }
        formatStr += "_ ";
        return formatStr;
    }
}
