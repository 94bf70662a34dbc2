/*
 * Unlike the library, which runs its bundled native FFmpeg, this stub starts the machine's ffmpeg
 * program, so the tests need one installed.
 */
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the mobile FFmpeg library's FFmpeg: runs the machine's ffmpeg program with the given
 * arguments and keeps its return code and output in Config.
 */
public final class FFmpeg {

    public static synchronized int execute(String[] arguments) {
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
            Config.lastCommandOutput = bytes.toString();
            Config.lastReturnCode = process.waitFor();
        } catch (IOException e) {
            Config.lastCommandOutput = String.valueOf(e.getMessage());
            Config.lastReturnCode = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Config.lastCommandOutput = "cancelled";
            Config.lastReturnCode = 255;
        }
        return Config.lastReturnCode;
    }
}
