/*
 * Test base class for the client tests. It starts the stubs/GisServicesStub.java program once per
 * JVM on a free port and waits until that port accepts connections. It then registers that address
 * as the discovery instance for every service name, so the Feign clients that subclasses autowire
 * send their requests to that process. Caller is the configuration that turns the clients on, and
 * JSON is an ObjectMapper that subclasses share for parsing and comparing payloads.
 */
package cn.syvatec.gtc.gis.clients;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The clients as a caller enables them, against the stand-in in stubs/, started once on a free port.
 */
@SpringBootTest(classes = StubServices.Caller.class, webEnvironment = SpringBootTest.WebEnvironment.NONE, properties = {
        "spring.main.allow-bean-definition-overriding=true", "feign.autoconfiguration.jackson.enabled=true"})
public abstract class StubServices {

    @Configuration
    @EnableAutoConfiguration
    @EnableFeignClients(basePackages = "cn.syvatec.gtc.gis.clients")
    static class Caller {
    }

    // Shared by subclasses to build JSON trees and to parse raw response bodies.
    protected static final ObjectMapper JSON = new ObjectMapper();

    // Set in the static initializer, so the process starts when a subclass is first loaded, before
    // the property source below reads the port.
    static final int PORT = start();

    static int start() {
        // Port 0 makes the OS choose a free port. The socket is closed before the child process
        // starts so that the child can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            int port = free.getLocalPort();
            free.close();
            // Uses the java launcher of the running JVM to run the single source file directly,
            // passing the port as its only argument; inheritIO sends its output to the test
            // console.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process stub = new ProcessBuilder(java, "stubs/GisServicesStub.java", String.valueOf(port))
                    .inheritIO().start();
            // Kills the child process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            // Polls every 200 ms for up to 60 s. The first connection that succeeds returns the
            // port, and if the child has already exited the loop stops early and the exception
            // below is thrown.
            for (long until = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < until; Thread.sleep(200)) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    return port;
                } catch (IOException notYet) {
                    if (!stub.isAlive()) {
                        break;
                    }
                }
            }
            throw new IllegalStateException("the stand-in did not start");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        // Each of the five service names gets a simple-discovery instance at index 0, so
        // load-balanced clients resolve all of them to the same local port.
        for (String service : Arrays.asList("gis-data-analysis", "gis-search", "data-security", "gis-sde", "gis-sde-download")) {
            registry.add("spring.cloud.discovery.client.simple.instances." + service + "[0].uri",
                    () -> "http://127.0.0.1:" + PORT);
        }
    }
}
