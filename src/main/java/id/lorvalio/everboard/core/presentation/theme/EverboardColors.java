/*
 * Holds a fixed palette of Compose colors. Each is built from a 32-bit ARGB literal and kept as
 * the packed long that ColorKt.Color returns. Every field is private, so outside code reads a
 * color only through the public static getters, which do nothing beyond returning the stored
 * value. Fields are declared in one order and getters in another, so a field and its getter must
 * be matched by name, not by position.
 */
package id.lorvalio.everboard.core.presentation.theme;

import androidx.compose.ui.graphics.ColorKt;

// Color palette as packed ARGB values.
public final class EverboardColors {
   /**
    * Each argument is a 32-bit ARGB number given as a long. The field keeps the Compose Color
    * built from it once, when the class initializes, so the getters only return a stored long.
    * This field uses the same number as themeSwatchLowerR and themeSwatchLowerC2. The three are
    * separate fields, so a change to this color must be made in all three.
    */
   private static final long themeSwatchLowerA = ColorKt.Color(4278752419L);
   /**
    * Same number as themeSwatchLowerS. Edit both together if they are to stay equal.
    */
   private static final long themeSwatchLowerB = ColorKt.Color(4293981951L);
   /**
    * The L suffix is required. Every literal in this class is larger than Integer.MAX_VALUE
    * (2147483647), so written as an int it would not compile.
    */
   private static final long themeSwatchLowerC = ColorKt.Color(4279267782L);
   /**
    * Same number as themeSwatchLowerA1. Changing one leaves the other as it was.
    */
   private static final long themeSwatchLowerD = ColorKt.Color(4294965471L);
   /**
    * Same number as themeSwatchUpperS1. The two must be changed together to stay equal.
    */
   private static final long themeSwatchLowerE = ColorKt.Color(4293459959L);
   /**
    * Only the low 32 bits of the argument reach the color, because ColorKt.Color masks away any
    * higher bits. A literal above 4294967295 would therefore be cut down rather than rejected.
    */
   private static final long themeSwatchLowerF = ColorKt.Color(4294960879L);
   /**
    * Same number as themeSwatchLowerI2. Each is a field of its own.
    */
   private static final long themeSwatchLowerG = ColorKt.Color(4292138196L);
   /**
    * Within the 32 bits the top byte is alpha, followed by red, green and blue. A literal below
    * 16777216 has alpha 0 and draws nothing; for example, 255L is a fully transparent blue.
    */
   private static final long themeSwatchLowerH = ColorKt.Color(4287719683L);
   /**
    * Same number as themeSwatchLowerN, a few lines below. Edit both if they are to match.
    */
   private static final long themeSwatchLowerI = ColorKt.Color(4278615921L);
   /**
    * Same number as themeSwatchLowerO. Changing this line does not change that field.
    */
   private static final long themeSwatchLowerJ = ColorKt.Color(4291826007L);
   /**
    * ColorKt.Color moves the 32 ARGB bits into the upper half of the long it returns and uses the
    * lower half for color-space data. A getter's result therefore does not equal its literal, so
    * compare getter results with each other, not with these numbers.
    */
   private static final long themeSwatchLowerK = ColorKt.Color(4286403168L);
   /**
    * Same number as themeSwatchLowerO2.
    */
   private static final long themeSwatchLowerL = ColorKt.Color(4279703319L);
   /**
    * Same number as themeSwatchLowerK2. Update both to keep them equal.
    */
   private static final long themeSwatchLowerM = ColorKt.Color(4285756275L);
   private static final long themeSwatchLowerN = ColorKt.Color(4278615921L);
   private static final long themeSwatchLowerO = ColorKt.Color(4291826007L);
   /**
    * Same number as themeSwatchLowerJ2 and themeSwatchLowerS2. All three must change together.
    */
   private static final long themeSwatchLowerP = ColorKt.Color(4288914339L);
   /**
    * Same number as themeSwatchLowerM2.
    */
   private static final long themeSwatchLowerQ = ColorKt.Color(4282400832L);
   private static final long themeSwatchLowerR = ColorKt.Color(4278752419L);
   private static final long themeSwatchLowerS = ColorKt.Color(4293981951L);
   /**
    * Java runs these initializers in declaration order when the class initializes. No initializer
    * reads another field, so reordering the lines changes no value.
    */
   private static final long themeSwatchLowerT = ColorKt.Color(4285170914L);
   private static final long themeSwatchLowerU = ColorKt.Color(4294965476L);
   private static final long themeSwatchLowerV = ColorKt.Color(4294961322L);
   /**
    * The initializer is a method call, not a constant expression, so javac does not inline this
    * value into callers. Callers read it through the getter at run time.
    */
   private static final long themeSwatchLowerW = ColorKt.Color(4294756417L);
   private static final long themeSwatchLowerX = ColorKt.Color(4294687508L);
   /**
    * If any initializer here threw, class initialization would fail. Every getter would then throw
    * from that point on, not only the getter for the failing field.
    */
   private static final long themeSwatchLowerY = ColorKt.Color(4293567502L);
   private static final long themeSwatchLowerZ = ColorKt.Color(4292316169L);
   /**
    * Same number as themeSwatchUpperL1. Each field is built on its own.
    */
   private static final long themeSwatchUpperA = ColorKt.Color(4294967295L);
   private static final long themeSwatchUpperB = ColorKt.Color(4294506744L);
   private static final long themeSwatchUpperC = ColorKt.Color(4293848814L);
   private static final long themeSwatchUpperD = ColorKt.Color(4292730333L);
   private static final long themeSwatchUpperE = ColorKt.Color(4291611852L);
   private static final long themeSwatchUpperF = ColorKt.Color(4290493371L);
   private static final long themeSwatchUpperG = ColorKt.Color(4289374890L);
   private static final long themeSwatchUpperH = ColorKt.Color(4279505940L);
   private static final long themeSwatchUpperI = ColorKt.Color(4280427042L);
   private static final long themeSwatchUpperJ = ColorKt.Color(4281545523L);
   private static final long themeSwatchUpperK = ColorKt.Color(4282664004L);
   private static final long themeSwatchUpperL = ColorKt.Color(4284045657L);
   private static final long themeSwatchUpperM = ColorKt.Color(4285558896L);
   private static final long themeSwatchUpperN = ColorKt.Color(4287137928L);
   private static final long themeSwatchUpperO = ColorKt.Color(4294246388L);
   private static final long themeSwatchUpperP = ColorKt.Color(4292343767L);
   private static final long themeSwatchUpperQ = ColorKt.Color(4287812774L);
   private static final long themeSwatchUpperR = ColorKt.Color(4281184864L);
   private static final long themeSwatchUpperS = ColorKt.Color(4278232129L);
   private static final long themeSwatchUpperT = ColorKt.Color(4278228534L);
   private static final long themeSwatchUpperU = ColorKt.Color(4278224938L);
   private static final long themeSwatchUpperV = ColorKt.Color(4294964468L);
   private static final long themeSwatchUpperW = ColorKt.Color(4293567677L);
   private static final long themeSwatchUpperX = ColorKt.Color(4291977351L);
   private static final long themeSwatchUpperY = ColorKt.Color(4291314032L);
   private static final long themeSwatchUpperZ = ColorKt.Color(4290786657L);
   private static final long themeSwatchLowerA0 = ColorKt.Color(4290193747L);
   private static final long themeSwatchLowerB0 = ColorKt.Color(4288943169L);
   private static final long themeSwatchLowerC0 = ColorKt.Color(4294245119L);
   private static final long themeSwatchLowerD0 = ColorKt.Color(4293719292L);
   private static final long themeSwatchLowerE0 = ColorKt.Color(4288728558L);
   /**
    * Same number as themeSwatchLowerZ1. Edit both to keep them equal.
    */
   private static final long themeSwatchLowerF0 = ColorKt.Color(4282292442L);
   private static final long themeSwatchLowerG0 = ColorKt.Color(4279534034L);
   private static final long themeSwatchLowerH0 = ColorKt.Color(4279268555L);
   private static final long themeSwatchLowerI0 = ColorKt.Color(4279003076L);
   private static final long themeSwatchLowerJ0 = ColorKt.Color(4294633962L);
   private static final long themeSwatchLowerK0 = ColorKt.Color(4293366423L);
   private static final long themeSwatchLowerL0 = ColorKt.Color(4290726476L);
   private static final long themeSwatchLowerM0 = ColorKt.Color(4289538602L);
   private static final long themeSwatchLowerN0 = ColorKt.Color(4289012001L);
   private static final long themeSwatchLowerO0 = ColorKt.Color(4288419864L);
   private static final long themeSwatchLowerP0 = ColorKt.Color(4294439154L);
   private static final long themeSwatchLowerQ0 = ColorKt.Color(4293803646L);
   private static final long themeSwatchLowerR0 = ColorKt.Color(4293720314L);
   private static final long themeSwatchLowerS0 = ColorKt.Color(4288732904L);
   private static final long themeSwatchLowerT0 = ColorKt.Color(4281446329L);
   private static final long themeSwatchLowerU0 = ColorKt.Color(4278295204L);
   private static final long themeSwatchLowerV0 = ColorKt.Color(4278227100L);
   private static final long themeSwatchLowerW0 = ColorKt.Color(4278224533L);
   private static final long themeSwatchLowerX0 = ColorKt.Color(4294962402L);
   private static final long themeSwatchLowerY0 = ColorKt.Color(4294951584L);
   private static final long themeSwatchLowerZ0 = ColorKt.Color(4294939465L);
   private static final long themeSwatchUpperA0 = ColorKt.Color(4294934051L);
   private static final long themeSwatchUpperB0 = ColorKt.Color(4294864668L);
   private static final long themeSwatchUpperC0 = ColorKt.Color(4294663957L);
   private static final long themeSwatchUpperD0 = ColorKt.Color(4294174201L);
   private static final long themeSwatchUpperE0 = ColorKt.Color(4292323563L);
   private static final long themeSwatchUpperF0 = ColorKt.Color(4289358534L);
   private static final long themeSwatchUpperG0 = ColorKt.Color(4288106422L);
   private static final long themeSwatchUpperH0 = ColorKt.Color(4287316399L);
   private static final long themeSwatchUpperI0 = ColorKt.Color(4286526631L);
   private static final long themeSwatchUpperJ0 = ColorKt.Color(4294963949L);
   private static final long themeSwatchUpperK0 = ColorKt.Color(4294956228L);
   private static final long themeSwatchUpperL0 = ColorKt.Color(4294951590L);
   private static final long themeSwatchUpperM0 = ColorKt.Color(4294949785L);
   private static final long themeSwatchUpperN0 = ColorKt.Color(4294945671L);
   private static final long themeSwatchUpperO0 = ColorKt.Color(4294941557L);
   private static final long themeSwatchUpperP0 = ColorKt.Color(4294240996L);
   private static final long themeSwatchUpperQ0 = ColorKt.Color(4292721318L);
   private static final long themeSwatchUpperR0 = ColorKt.Color(4290212941L);
   private static final long themeSwatchUpperS0 = ColorKt.Color(4289090854L);
   private static final long themeSwatchUpperT0 = ColorKt.Color(4287577624L);
   private static final long themeSwatchUpperU0 = ColorKt.Color(4294967235L);
   private static final long themeSwatchUpperV0 = ColorKt.Color(4294961787L);
   private static final long themeSwatchUpperW0 = ColorKt.Color(4294956800L);
   private static final long themeSwatchUpperX0 = ColorKt.Color(4293312000L);
   private static final long themeSwatchUpperY0 = ColorKt.Color(4291601408L);
   private static final long themeSwatchUpperZ0 = ColorKt.Color(4288246016L);
   private static final long themeSwatchLowerA1 = ColorKt.Color(4294965471L);
   private static final long themeSwatchLowerB1 = ColorKt.Color(4291268612L);
   private static final long themeSwatchLowerC1 = ColorKt.Color(4293324270L);
   private static final long themeSwatchLowerD1 = ColorKt.Color(4289972427L);
   private static final long themeSwatchLowerE1 = ColorKt.Color(4286620584L);
   private static final long themeSwatchLowerF1 = ColorKt.Color(4281560180L);
   private static final long themeSwatchLowerG1 = ColorKt.Color(4278208337L);
   private static final long themeSwatchLowerH1 = ColorKt.Color(4278202680L);
   private static final long themeSwatchLowerI1 = ColorKt.Color(4294311658L);
   private static final long themeSwatchLowerJ1 = ColorKt.Color(4293656021L);
   private static final long themeSwatchLowerK1 = ColorKt.Color(4291689110L);
   private static final long themeSwatchLowerL1 = ColorKt.Color(4288333667L);
   private static final long themeSwatchLowerM1 = ColorKt.Color(4284978224L);
   private static final long themeSwatchLowerN1 = ColorKt.Color(4294115326L);
   private static final long themeSwatchLowerO1 = ColorKt.Color(4293328894L);
   private static final long themeSwatchLowerP1 = ColorKt.Color(4291558393L);
   private static final long themeSwatchLowerQ1 = ColorKt.Color(4287425264L);
   private static final long themeSwatchLowerR1 = ColorKt.Color(4280077539L);
   private static final long themeSwatchLowerS1 = ColorKt.Color(4279807438L);
   private static final long themeSwatchLowerT1 = ColorKt.Color(4292734449L);
   private static final long themeSwatchLowerU1 = ColorKt.Color(4291880428L);
   private static final long themeSwatchLowerV1 = ColorKt.Color(4291091944L);
   private static final long themeSwatchLowerW1 = ColorKt.Color(4290303716L);
   private static final long themeSwatchLowerX1 = ColorKt.Color(4287549948L);
   private static final long themeSwatchLowerY1 = ColorKt.Color(4293327099L);
   private static final long themeSwatchLowerZ1 = ColorKt.Color(4282292442L);
   private static final long themeSwatchUpperA1 = ColorKt.Color(4278236376L);
   private static final long themeSwatchUpperB1 = ColorKt.Color(4282021011L);
   private static final long themeSwatchUpperC1 = ColorKt.Color(4278670466L);
   private static final long themeSwatchUpperD1 = ColorKt.Color(4280110808L);
   private static final long themeSwatchUpperE1 = ColorKt.Color(4279599165L);
   private static final long themeSwatchUpperF1 = ColorKt.Color(4285231744L);
   private static final long themeSwatchUpperG1 = ColorKt.Color(4279310375L);
   private static final long themeSwatchUpperH1 = ColorKt.Color(4294178038L);
   private static final long themeSwatchUpperI1 = ColorKt.Color(4290920716L);
   private static final long themeSwatchUpperJ1 = ColorKt.Color(4290321436L);
   private static final long themeSwatchUpperK1 = ColorKt.Color(4291941851L);
   private static final long themeSwatchUpperL1 = ColorKt.Color(4294967295L);
   private static final long themeSwatchUpperM1 = ColorKt.Color(4293257195L);
   private static final long themeSwatchUpperN1 = ColorKt.Color(4294898418L);
   private static final long themeSwatchUpperO1 = ColorKt.Color(4294572795L);
   private static final long themeSwatchUpperP1 = ColorKt.Color(4293916415L);
   private static final long themeSwatchUpperQ1 = ColorKt.Color(4293983732L);
   private static final long themeSwatchUpperR1 = ColorKt.Color(4294965229L);
   private static final long themeSwatchUpperS1 = ColorKt.Color(4293459959L);
   private static final long themeSwatchUpperT1 = ColorKt.Color(4278498463L);
   private static final long themeSwatchUpperU1 = ColorKt.Color(4293393662L);
   private static final long themeSwatchUpperV1 = ColorKt.Color(4294311421L);
   private static final long themeSwatchUpperW1 = ColorKt.Color(4292933880L);
   private static final long themeSwatchUpperX1 = ColorKt.Color(4291032051L);
   private static final long themeSwatchUpperY1 = ColorKt.Color(4288737006L);
   private static final long themeSwatchUpperZ1 = ColorKt.Color(4285388513L);
   private static final long themeSwatchLowerA2 = ColorKt.Color(4278894548L);
   private static final long themeSwatchLowerB2 = ColorKt.Color(4278823869L);
   private static final long themeSwatchLowerC2 = ColorKt.Color(4278752419L);
   private static final long themeSwatchLowerD2 = ColorKt.Color(4278681742L);
   private static final long themeSwatchLowerE2 = ColorKt.Color(4278610806L);
   private static final long themeSwatchLowerF2 = ColorKt.Color(4294638330L);
   private static final long themeSwatchLowerG2 = ColorKt.Color(4294309365L);
   private static final long themeSwatchLowerH2 = ColorKt.Color(4293256677L);
   private static final long themeSwatchLowerI2 = ColorKt.Color(4292138196L);
   private static final long themeSwatchLowerJ2 = ColorKt.Color(4288914339L);
   private static final long themeSwatchLowerK2 = ColorKt.Color(4285756275L);
   private static final long themeSwatchLowerL2 = ColorKt.Color(4283585106L);
   private static final long themeSwatchLowerM2 = ColorKt.Color(4282400832L);
   private static final long themeSwatchLowerN2 = ColorKt.Color(4280690214L);
   private static final long themeSwatchLowerO2 = ColorKt.Color(4279703319L);
   private static final long themeSwatchLowerP2 = ColorKt.Color(4286877326L);
   /**
    * This is the smallest argument in the class. It is still above 2147483647, so it needs the L
    * suffix like every other line.
    */
   private static final long themeSwatchLowerQ2 = ColorKt.Color(4278190080L);
   private static final long themeSwatchLowerR2 = ColorKt.Color(4289177511L);
   private static final long themeSwatchLowerS2 = ColorKt.Color(4288914339L);

   /**
    * The method is static, so it needs no instance. The first call to this or any other getter
    * triggers the class initialization that builds every field above.
    */
   public static final long getThemeSwatchUpperG1() {
      return themeSwatchUpperG1;
   }

   /**
    * Returns the same value as getThemeSwatchLowerO, since both fields share one number.
    */
   public static final long getThemeSwatchLowerJ() {
      return themeSwatchLowerJ;
   }

   public static final long getThemeSwatchLowerC() {
      // The field is final and set once, so every call returns the same long and no caching is
      // needed here.
      return themeSwatchLowerC;
   }

   /**
    * Returns the same value as getThemeSwatchLowerN.
    */
   public static final long getThemeSwatchLowerI() {
      return themeSwatchLowerI;
   }

   public static final long getThemeSwatchLowerH() {
      return themeSwatchLowerH;
   }

   /**
    * Returns the same value as getThemeSwatchLowerA and getThemeSwatchLowerC2.
    */
   public static final long getThemeSwatchLowerR() {
      return themeSwatchLowerR;
   }

   public static final long getThemeSwatchLowerL() {
      return themeSwatchLowerL;
   }

   public static final long getThemeSwatchLowerO() {
      return themeSwatchLowerO;
   }

   /**
    * Returns the same value as getThemeSwatchLowerK2.
    */
   public static final long getThemeSwatchLowerM() {
      return themeSwatchLowerM;
   }

   /**
    * Returns the same value as getThemeSwatchLowerM2.
    */
   public static final long getThemeSwatchLowerQ() {
      return themeSwatchLowerQ;
   }

   public static final long getThemeSwatchLowerN() {
      return themeSwatchLowerN;
   }

   /**
    * Returns the same value as getThemeSwatchLowerD.
    */
   public static final long getThemeSwatchLowerA1() {
      return themeSwatchLowerA1;
   }

   public static final long getThemeSwatchLowerB1() {
      return themeSwatchLowerB1;
   }

   /**
    * Alpha can be read back from the result as (value >>> 56) & 0xFF, because the ARGB word sits
    * in the upper half. For a literal whose top byte is 255, this yields 255.
    */
   public static final long getThemeSwatchUpperA() {
      return themeSwatchUpperA;
   }

   /**
    * The other channels follow the same shift pattern: red is (value >>> 48) & 0xFF, green is
    * (value >>> 40) & 0xFF and blue is (value >>> 32) & 0xFF.
    */
   public static final long getThemeSwatchLowerX() {
      return themeSwatchLowerX;
   }

   /**
    * Returns the same value as getThemeSwatchLowerI2.
    */
   public static final long getThemeSwatchLowerG() {
      return themeSwatchLowerG;
   }

   public static final long getThemeSwatchLowerF() {
      return themeSwatchLowerF;
   }

   public static final long getThemeSwatchLowerB() {
      return themeSwatchLowerB;
   }

   /**
    * Returns the same value as getThemeSwatchUpperS1.
    */
   public static final long getThemeSwatchLowerE() {
      return themeSwatchLowerE;
   }

   public static final long getThemeSwatchLowerD() {
      return themeSwatchLowerD;
   }

   public static final long getThemeSwatchLowerR2() {
      return themeSwatchLowerR2;
   }

   public static final long getThemeSwatchLowerP0() {
      return themeSwatchLowerP0;
   }

   public static final long getThemeSwatchLowerQ0() {
      return themeSwatchLowerQ0;
   }

   public static final long getThemeSwatchLowerP2() {
      return themeSwatchLowerP2;
   }

   public static final long getThemeSwatchLowerT() {
      return themeSwatchLowerT;
   }

   public static final long getThemeSwatchLowerG2() {
      return themeSwatchLowerG2;
   }

   public static final long getThemeSwatchLowerH2() {
      return themeSwatchLowerH2;
   }

   public static final long getThemeSwatchLowerI2() {
      return themeSwatchLowerI2;
   }

   /**
    * Returns the same value as getThemeSwatchLowerS2.
    */
   public static final long getThemeSwatchLowerJ2() {
      return themeSwatchLowerJ2;
   }

   public static final long getThemeSwatchLowerF2() {
      return themeSwatchLowerF2;
   }

   public static final long getThemeSwatchLowerK2() {
      return themeSwatchLowerK2;
   }

   public static final long getThemeSwatchLowerM2() {
      return themeSwatchLowerM2;
   }

   public static final long getThemeSwatchLowerN2() {
      return themeSwatchLowerN2;
   }

   public static final long getThemeSwatchLowerS2() {
      return themeSwatchLowerS2;
   }

   public static final long getThemeSwatchLowerA() {
      return themeSwatchLowerA;
   }

   public static final long getThemeSwatchUpperW1() {
      return themeSwatchUpperW1;
   }

   public static final long getThemeSwatchUpperV1() {
      return themeSwatchUpperV1;
   }

   public static final long getThemeSwatchLowerC2() {
      return themeSwatchLowerC2;
   }

   public static final long getThemeSwatchLowerD2() {
      return themeSwatchLowerD2;
   }

   public static final long getThemeSwatchUpperS1() {
      return themeSwatchUpperS1;
   }

   public static final long getThemeSwatchUpperT1() {
      return themeSwatchUpperT1;
   }

   public static final long getThemeSwatchLowerW() {
      return themeSwatchLowerW;
   }

   public static final long getThemeSwatchLowerC1() {
      return themeSwatchLowerC1;
   }

   /**
    * Like every getter here, it returns a plain long. A Kotlin caller receives a Long, not a
    * Color, so it must rebuild the typed color from this packed value itself.
    */
   public static final long getThemeSwatchUpperN() {
      return themeSwatchUpperN;
   }
}
