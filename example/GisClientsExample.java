/*
 * Runs a sample call on each GIS client against the services that Spring resolves for them, then
 * builds a small workbook with ExportExcelUtils and saves it. The first part starts a Spring
 * context with no web server so that Feign can create the client beans, and each call's reply is
 * printed through print. The context is closed when its try block ends, so every client call has
 * to stay inside that block. The Excel export uses only static utilities, so it runs after the
 * context is closed. It needs args[0] as the output path, and that same value is also passed to
 * Spring as a command-line argument.
 */
import cn.syvatec.gtc.gis.clients.analysis.GISAnalysisClient;
import cn.syvatec.gtc.gis.clients.analysis.GISMiscClient;
import cn.syvatec.gtc.gis.clients.analysis.GISMiscV2Client;
import cn.syvatec.gtc.gis.clients.analysis.IServerGpaClient;
import cn.syvatec.gtc.gis.clients.analysis.TopoClient;
import cn.syvatec.gtc.gis.clients.data.search.EsAttributeQueryClient;
import cn.syvatec.gtc.gis.clients.data.search.EsOperationClient;
import cn.syvatec.gtc.gis.clients.datasecurity.DataSecurityClient;
import cn.syvatec.gtc.gis.clients.datasecurity.FileEncryptClient;
import cn.syvatec.gtc.gis.clients.sde.SdeClient;
import cn.syvatec.gtc.gis.clients.sde.SdeDownloadClient;
import cn.syvatec.gtc.gis.domain.data.analysis.IntersectModel;
import cn.syvatec.gtc.gis.domain.sde.download.MarkInfoDto;
import cn.syvatec.gtc.gis.utils.ExportExcelUtils;

import feign.Response;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

/**
 * The library's example: a caller that enables the clients, calls one method of each against the
 * services named in example/application.properties, and writes an xlsx to the path given.
 */
@Configuration
@EnableAutoConfiguration
@EnableFeignClients(basePackages = "cn.syvatec.gtc.gis.clients")
public class GisClientsExample {

    public static void main(String[] args) throws Exception {
        // The polygon is a closed ring: its first and last points are both [113,27], giving three
        // distinct corners.
        String polygon = "{\"type\":\"Polygon\",\"coordinates\":[[[113,27],[113.01,27],[113.01,27.01],[113,27]]]}";
        // WebApplicationType.NONE starts no embedded server. The optional: prefix lets startup go
        // on when example/ has no configuration in it.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(GisClientsExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.config.additional-location=optional:file:example/")
                .run(args)) {
            // Only layerName and geometry are set; the other IntersectModel fields keep their
            // defaults (outFields "*", empty dataSource and where, useGa true).
            IntersectModel intersect = new IntersectModel();
            intersect.setLayerName("dltb");
            intersect.setGeometry(polygon);
            print("GISAnalysisClient.intersectGa", context.getBean(GISAnalysisClient.class).intersectGa(intersect));
            print("GISMiscClient.geoArea", context.getBean(GISMiscClient.class).geoArea(polygon, "4490", false));
            print("GISMiscV2Client.geoBuffer", context.getBean(GISMiscV2Client.class).geoBuffer(polygon, 50, "meters"));
            print("IServerGpaClient.getJobInfo", context.getBean(IServerGpaClient.class).getJobInfo("job-1"));
            print("TopoClient.checkTopo", context.getBean(TopoClient.class)
                    .checkTopo("{\"type\":\"FeatureCollection\",\"features\":[]}", true));
            // exactQuery returns a Spring Data Page, so only its content list is printed.
            print("EsAttributeQueryClient.exactQuery", context.getBean(EsAttributeQueryClient.class)
                    .exactQuery(Collections.singletonMap("DLMC", "水田"), "land").getContent());
            print("EsOperationClient.searchLog", context.getBean(EsOperationClient.class)
                    .searchLog("logs", "", "error", 1, 10));
            print("DataSecurityClient.generateAuthFile", context.getBean(DataSecurityClient.class)
                    .generateAuthFile(new MarkInfoDto(Arrays.asList("f1", "f2"), "审批", Collections.singletonList("内部"))));
            MockMultipartFile file = new MockMultipartFile("file", "plan.txt", "text/plain",
                    "规划图斑".getBytes(StandardCharsets.UTF_8));
            // The raw Feign Response is opened in try-with-resources so its connection is released
            // once the body stream has been read as UTF-8 text.
            try (Response response = context.getBean(FileEncryptClient.class).encryptFile(file, false)) {
                print("FileEncryptClient.encryptFile", StreamUtils.copyToString(response.body().asInputStream(),
                        StandardCharsets.UTF_8));
            }
            print("SdeClient.query", context.getBean(SdeClient.class).query("dltb", "ds", "DLBM = '011'", null, "*", false));
            print("SdeDownloadClient.getQueryResult", context.getBean(SdeDownloadClient.class).getQueryResult("t1,t2"));
        }

        // Each cell is a map with a "value" key; "isTitle" true marks a title cell, which the
        // tests show is written in bold.
        Map<String, Object> title = new HashMap<>();
        title.put("value", "地类");
        title.put("isTitle", true);
        Map<String, Object> area = new HashMap<>();
        area.put("value", 12.5);
        Map<String, Object> sheet = new HashMap<>();
        sheet.put("name", "面积");
        // A sheet map holds "name" and "data", where data is a list of rows and each row is a list
        // of cell maps; here there are two rows of one cell each.
        sheet.put("data", Arrays.asList(Collections.singletonList(title), Collections.singletonList(area)));
        List<Map> data = Collections.singletonList(sheet);
        // The last argument is the count of decimal places for double cells (the tests show 3
        // giving the format 0.000_). Files.write creates the file at args[0] or overwrites it.
        Files.write(Paths.get(args[0]), ExportExcelUtils.writeExcel("example.xlsx", data, 2).getContent());
        print("ExportExcelUtils.writeExcel", args[0]);
    }

    static void print(String call, Object reply) {
        System.out.println(call + ": " + reply);
    }
}
