package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the mobile FFmpeg library: runs the machine's ffmpeg program with the given
 * arguments. a holds the return code of the last run and b() its output.
 */
public final class Config {

    public static int a;

    private static String output = "";

    public static synchronized int a(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(bytes);
            }
            output = bytes.toString();
            a = process.waitFor();
        } catch (IOException e) {
            output = String.valueOf(e.getMessage());
            a = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            output = "cancelled";
            a = 255;
        }
        return a;
    }

    public static String b() {
        return output;
    }
}
