/*
 * Holds GLSL fragment shader sources for colour filters applied to frames from an external OES
 * texture. SHADER_HEADER declares the inputs and helper adjustments, each filter string supplies a
 * main that chains those helpers, and makeShaderCode joins them. FILTER_CINEMA and FILTER_FLOWER
 * hold only their own names, not shader code. makeGPUShader rewrites a source to use a plain 2D
 * sampler and other input names.
 */
package com.torrovia.videouploader.video.filter;

public class FilterShader {

    /**
     * Each helper maps RGBA to RGBA with alpha untouched and does not clamp, so values can leave
     * 0..1 between steps and the order of calls in a filter changes the result. Contrast pivots on
     * 0.5, exposure multiplies by 2 to the given power, and filter multiplies by a matrix, which
     * for the diagonal matrices below just scales each channel.
     */
    public static final String SHADER_HEADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "\n" +
            "vec4 contrast(vec4 textureColor, float contrast) {\n" +
            "  lowp vec4 colored = vec4(((textureColor.rgb - vec3(0.5)) * contrast + vec3(0.5)), textureColor.w);\n" +
            "  return colored;\n" +
            "}\n" +
            "vec4 brightness(vec4 textureColor, float brightness) {\n" +
            "  lowp vec4 colored = vec4(textureColor.rgb + vec3(brightness), textureColor.w);\n" +
            "  return colored;\n" +
            "}\n" +
            "vec4 gamma(vec4 textureColor, float gamma) {\n" +
            "  lowp vec4 colored = vec4(pow(textureColor.rgb, vec3(gamma)), textureColor.w);\n" +
            "  return colored;\n" +
            "}\n" +
            "vec4 exposure(vec4 textureColor, float exposure) {\n" +
            "  highp vec4 colored = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n" +
            "  return colored;\n" +
            "}\n" +
            "vec4 saturation(vec4 textureColor, float saturation) {\n" +
            "  lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
            "  lowp vec3 greyScaleColor = vec3(luminance);\n" +
            "  lowp vec4 colored = vec4(mix(greyScaleColor, textureColor.rgb, saturation), textureColor.w);\n" +
            "  return colored;\n" +
            "}\n" +
            "vec4 filter(vec4 textureColor, mat4 colorMatrix) {\n" +
            "  lowp vec4 colored = textureColor * colorMatrix;;\n" +
            "  return colored;\n" +
            "}\n";

    /**
     * Exposure 0.2 scales by about 1.15, gamma above 1 darkens midtones, and contrast 1.5 turns a
     * channel entering at 0.7 into 0.8.
     */
    public static final String FILTER_MORNING = "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = exposure(colored, 0.2);\n" +
            "  colored = gamma(colored, 1.1);\n" +
            "  colored = contrast(colored, 1.5);\n" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * Gamma below 1 lifts midtones, and saturation 1.5 pushes colours further from their grey
     * value because mix extrapolates with a weight above 1.
     */
    public static final String FILTER_ASAYAKE = "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = exposure(colored, 0.4);\n" +
            "  colored = gamma(colored, 0.8);" +
            "  colored = contrast(colored, 1.1);" +
            "  colored = saturation(colored, 1.5);" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * Marker name only, returned unchanged by makeShaderCode.
     */
    public static final String FILTER_CINEMA = "FILTER_CINEMA";

    /**
     * After saturation 0.1 leaves the image nearly grey, the matrix scales red by 1.25 and blue by
     * 0.75.
     */
    public static final String FILTER_TEA = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.25, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.0, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 0.75, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = gamma(colored, 1.2);\n" +
            "  colored = saturation(colored, 0.1);\n" +
            "  colored = contrast(colored, 1.1);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * The matrix raises only blue, by 1.3, before saturation is lowered and contrast raised.
     */
    public static final String FILTER_LAKE = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.0, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.0, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 1.3, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = exposure(colored, 0.1);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  colored = saturation(colored, 0.7);\n" +
            "  colored = contrast(colored, 1.2);\n" +
            "  gl_FragColor = colored;\n" +
            "}";


    /**
     * Saturation 0 returns pure luminance, so the output is greyscale.
     */
    public static final String FILTER_CLOUD = "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = gamma(colored, 1.2);\n" +
            "  colored = saturation(colored, 0.0);" +
            "  colored = contrast(colored, 1.1);" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * Scales green and blue by 1.5, then gamma above 1 darkens midtones.
     */
    public static final String FILTER_EARTH = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.0, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.5, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 1.5, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  colored = gamma(colored, 1.292531);\n" +
            "  gl_FragColor = colored;\n" +
            "}";


    /**
     * Red is scaled by 1.5, green by 1.35 and blue by 0.85 before desaturating.
     */
    public static final String FILTER_SUNSET = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.5, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.35, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 0.85, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  colored = saturation(colored, 0.8);\n" +
            "  colored = contrast(colored, 1.2);\n" +
            "  gl_FragColor = colored;\n" +
            "}";

    public static final String FILTER_FOREST = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.0, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.25, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 1.1, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  colored = saturation(colored, 0.7);\n" +
            "  colored = contrast(colored, 1.2);\n" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * Like FILTER_TEA, applies the matrix last, scaling red by 1.5 and green by 1.25.
     */
    public static final String FILTER_FILM = "lowp mat4 colorMatrix = mat4(\n" +
            "\t1.5, 0.0, 0.0, 0.0, \n" +
            "\t0.0, 1.25, 0.0, 0.0, \n" +
            "\t0.0, 0.0, 1.0, 0.0, \n" +
            "\t0.0, 0.0, 0.0, 1.0);\n" +
            "void main() {\n" +
            "  lowp vec4 colored = texture2D(sTexture, vTextureCoord);\n" +
            "  colored = saturation(colored, 0.7);\n" +
            "  colored = contrast(colored, 1.1);\n" +
            "  colored = filter(colored, colorMatrix);" +
            "  gl_FragColor = colored;\n" +
            "}";

    /**
     * Marker name only, like FILTER_CINEMA.
     */
    public static final String FILTER_FLOWER = "FILTER_FLOWER";

    /**
     * Maps average brightness onto a blue-yellow-red ramp and ignores hue. Below 0.5 it blends
     * blue to yellow with weight lum/0.5, otherwise yellow to red with weight (lum-0.5)/0.5, so
     * lum 0.25 gives (0.5, 0.5, 0.5) and lum 0.75 gives (1, 0.5, 0).
     */
    public static final String FILTER_THERMAL = "void main()\n" +
            "{\n" +
            " lowp vec4 pixcol = texture2D(sTexture, vTextureCoord);\n" +
            " vec4 colors[3];\n" +
            " colors[0] = vec4(0.,0.,1.,1.);\n" +
            " colors[1] = vec4(1.,1.,0.,1.);\n" +
            " colors[2] = vec4(1.,0.,0.,1.);\n" +
            " float lum = (pixcol.r+pixcol.g+pixcol.b)/3.;\n" +
            " int ix = (lum < 0.5)? 0:1;\n" +
            " vec4 thermal = mix(colors[ix],colors[ix+1],(lum-float(ix)*0.5)/0.5);\n" +
            " gl_FragColor = thermal;\n" +
            "}";

    /**
     * Any string other than the two markers gets SHADER_HEADER in front, which declares sTexture,
     * vTextureCoord and the helpers the body calls; a null argument throws because equals is
     * called on it.
     */
    public static final String makeShaderCode(String filterShader) {
        if (filterShader.equals(FilterShader.FILTER_CINEMA) || filterShader.equals(FilterShader.FILTER_FLOWER))
            return filterShader;
        else
            return SHADER_HEADER + filterShader;

    }

    /**
     * replaceAll takes regex patterns, but these contain no special characters, so each call swaps
     * every plain occurrence of the name.
     */
    public static String makeGPUShader(String filterShader) {
        return filterShader.replaceAll("sTexture", "inputImageTexture").replaceAll("vTextureCoord", "textureCoordinate")
                .replaceAll("samplerExternalOES", "sampler2D");
    }


}
