/*
 * Feign client for the gis-search service's attribute queries under /es/{name}. Every method fills
 * the {name} path segment from its name argument, so the same calls can target different paths.
 * The byid call returns one Feature, the in call returns a plain List, and the others return a
 * Spring Data Page of Feature.
 */
package cn.syvatec.gtc.gis.clients.data.search;

import cn.syvatec.gtc.gis.domain.esm.Feature;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name comes from the app.services.gis-search property and falls back to gis-search
 * when that property is unset.
 */
@FeignClient(name = "${app.services.gis-search:gis-search}")
@RequestMapping(value = "/es/{name}/query/defined/attribute")
public interface EsAttributeQueryClient {
    /**
     * 主键查询
     * @param id
     * @param name
     * @return
     */
    @GetMapping(value = "/byid")
    Feature queryById(@RequestParam(value = "id") String id,@PathVariable(value = "name")String name);

    @GetMapping(value = "/exact")
    Page<Feature> exactQuery(@RequestParam Map<String, String> params,@PathVariable(value = "name")String name);

    @GetMapping(value = "/andlike")
    Page<Feature> andLikeQuery(@RequestParam Map<String, String> params,@PathVariable(value = "name")String name);

    @GetMapping(value = "/orlike")
    Page<Feature> orLikeQuery(@RequestParam Map<String, String> params,@PathVariable(value = "name")String name);

    @GetMapping(value = "/match")
    Page<Feature> matchQuery(@RequestParam Map<String, String> params, @PathVariable(value = "name")String name);

    @GetMapping(value = "/matchPhraseOr")
    Page<Feature> matchPhraseOrQuery(@RequestParam Map<String, String> params,@PathVariable(value = "name")String name);

    /**
     * This is the GET counterpart of the POST /matchPhraseAndQuery call below, which sends its
     * rule map as a JSON body instead.
     */
    @GetMapping(value = "/matchPhraseAnd")
    Page<Feature> matchPhraseAndQuery(@RequestParam Map<String, String> params,@PathVariable(value = "name")String name);

    /**
     * 高级查询
     * @param rule
     * @param name
     * @return
     */
    @PostMapping(value = "/matchPhraseAndQuery")
    Page<Feature> matchPhraseAnd(@RequestBody Map<String,String> rule,@PathVariable(value = "name")String name);

    /**
     * Each array element is sent under the literal parameter name values[], repeated once per
     * element.
     */
    @GetMapping(value = "/in")
    List<Feature> inQuery(@RequestParam(name = "key") String key,
                          @RequestParam(name = "values[]") String[] values,@PathVariable(value = "name") String name);

}
