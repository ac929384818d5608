// Krutidev 010 <-> Unicode: one table (Krutidev key, then Unicode) used both ways, longest key first.
var TABLE = 'å ० ƒ १ „ २ … ३ † ४ ‡ ५ ˆ ६ ‰ ७ Š ८ ‹ ९ Ùk त्त Ù त्त् – दृ — कृ é न्न ™ न्न् à ह्न á ह्य â हृ ã ह्म ºz ह्र º ह् í द्द {k क्ष { क्ष् = त्र « त्र् K ज्ञ } द्व | द्य J श्र Vª ट्र Mª ड्र Nª छ्र Ø क्र Ý फ्र æ द्र ç प्र # रु : रू v‚ ऑ vks ओ vkS औ vk आ v अ bZ ई b इ m उ Å ऊ ,s ऐ , ए _ ऋ ô क्क d क Dk क D क् [k ख [ ख् x ग Xk ग X ग् ?k घ ? घ् ³ ङ pkS चै p च Pk च P च् N छ t ज Tk ज T ज् > झ ÷ झ् ¥ ञ ê ट्ट ë ट्ठ V ट B ठ ì ड्ड ï ड्ढ M ड < ढ .k ण . ण् r त Rk त R त् Fk थ F थ् ) द्ध n द /k ध èk ध / ध् è ध् u न Uk न U न् i प Ik प I प् Q फ ¶ फ् c ब Ck ब C ब् Hk भ H भ् e म Ek म E म् ; य ¸ य् j र y ल Yk ल Y ल् G ळ o व Ok व O व् \'k श \' श् "k ष " ष् l स Lk स L स् g ह È ीं z ्र ª ्र î ्य ‚ ॉ ks ो kS ौ k ा h ी q ु w ू ` ृ s े S ै a ं ¡ ँ % ः W ॅ · ऽ ~j ्र ~ ् \\ ? + ़ ^ ‘ * ’ Þ “ ß ” ( ; ¼ ( ½ ) ¿ { À } ¾ = A । - . & - Œ ॰ ] , @ / f ि'.split(' ');
var CONSONANT = '[क-ह]़?', CLUSTER = '(?:' + CONSONANT + '्)*' + CONSONANT, SIGNS = '[ँ-ःा-ौ]*';

function substitute(text, from) {
    var map = {}, out = '', i, n;
    // Built from the end, so that the first listed of two keys wins.
    for (i = TABLE.length - 2; i >= 0; i -= 2) map[TABLE[i + from]] = TABLE[i + 1 - from];
    for (i = 0; i < text.length; i += n || 1) {
        for (n = 4; n > 0 && !map.hasOwnProperty(text.substr(i, n)); n--);
        out += n ? map[text.substr(i, n)] : text.charAt(i);
    }
    return out;
}

function krutidevToUnicode(text) {
    return substitute(text, 0).replace(new RegExp('ि(' + CLUSTER + ')', 'g'), '$1ि')
        .replace(new RegExp('(' + CLUSTER + SIGNS + ')Z', 'g'), 'र्$1');
}

function unicodeToKrutidev(text) {
    return substitute(text.replace(new RegExp('र्(' + CLUSTER + SIGNS + ')', 'g'), '$1Z')
        .replace(new RegExp('(' + CLUSTER + ')ि', 'g'), 'ि$1'), 1);
}
